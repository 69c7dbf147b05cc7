/*
 * Declares the roles for searching comics by a keyword string. Results come back as a comic list
 * through the success callback, and failures as a message through getError.
 */
package com.tw.brisarex.constract;

import com.tw.brisarex.been.ComicBeen;

import java.util.List;

public interface GetSearchComicConstract {

    interface Model {
        void getSearchComic(String keywords);
    }

    interface View {
        void getSearchComicSuccess(List<ComicBeen> list);

        void getError(String msg);
    }

    interface Presenter {

        void getSearchComic(String keywords);

        void getSearchComicSuccess(List<ComicBeen> list);

        void getError(String msg);
    }

}
