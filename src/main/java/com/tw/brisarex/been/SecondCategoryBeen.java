/*
 * Holds a subcategory's id and name and can be written to a Parcel and rebuilt from one, so it can
 * travel in an Intent or Bundle.
 */
package com.tw.brisarex.been;

import android.os.Parcel;
import android.os.Parcelable;

public class SecondCategoryBeen implements Parcelable {
    private String id;
    private String name;

    public SecondCategoryBeen() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, id then name. Changing one order
     * without the other mixes up the values.
     */
    protected SecondCategoryBeen(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    /**
     * Parcel uses this static field to rebuild single instances and typed arrays.
     */
    public static final Creator<SecondCategoryBeen> CREATOR = new Creator<SecondCategoryBeen>() {
        @Override
        public SecondCategoryBeen createFromParcel(Parcel in) {
            return new SecondCategoryBeen(in);
        }

        @Override
        public SecondCategoryBeen[] newArray(int size) {
            return new SecondCategoryBeen[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
