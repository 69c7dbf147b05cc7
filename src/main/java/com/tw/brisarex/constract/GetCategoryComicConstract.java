/*
 * Declares Model, View and Presenter roles for loading one category's comics by page. Presenter
 * repeats Model's request method and View's success and error callbacks.
 */
package com.tw.brisarex.constract;

import com.tw.brisarex.been.ComicBeen;

import java.util.List;

public interface GetCategoryComicConstract {

    interface Model {
        void getCategoryComic(int categoryId,int page);
    }

    interface View {
        void getCategoryComicSuccess(List<ComicBeen> list);

        void getError(String msg);
    }

    interface Presenter {
        void getCategoryComic(int categoryId,int page);

        void getCategoryComicSuccess(List<ComicBeen> list);

        void getError(String msg);
    }

}
