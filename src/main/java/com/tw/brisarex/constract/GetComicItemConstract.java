/*
 * Declares the roles for loading one comic's details by id. Presenter's error callback is named
 * getComicItemError, while View's is getError.
 */
package com.tw.brisarex.constract;

import com.tw.brisarex.been.ComicItem;

public interface GetComicItemConstract {

    interface Model {
        void getComicItem(String comicId);
    }

    interface View {
        void getComicItemSuccess(ComicItem item);

        void getError(String msg);
    }

    interface Presenter {
        void getComicItem(String comicId);

        void getComicItemSuccess(ComicItem item);

        void getComicItemError(String msg);
    }

}
