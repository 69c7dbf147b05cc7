/*
 * Holds a category's id and name and its list of SecondCategoryBeen subcategories. The getter
 * returns the stored list itself, so edits made through it change this object. The list is null
 * until it is set.
 */
package com.tw.brisarex.been;

import java.util.ArrayList;

public class CategoryBeen {
    private String id;
    private String name;
    private ArrayList<SecondCategoryBeen> sec_menu;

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

    public ArrayList<SecondCategoryBeen> getSec_menu() {
        return sec_menu;
    }

    public void setSec_menu(ArrayList<SecondCategoryBeen> sec_menu) {
        this.sec_menu = sec_menu;
    }
}
