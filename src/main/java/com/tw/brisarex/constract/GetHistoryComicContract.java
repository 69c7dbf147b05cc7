/*
 * Declares the roles for loading the history comic list, which needs no arguments. Presenter pairs
 * the request with the same success and error callbacks that View declares.
 */
package com.tw.brisarex.constract;

import com.tw.brisarex.been.ComicBeen;

import java.util.List;

public interface GetHistoryComicContract {

    interface Model {
        void getHistoryComic();
    }

    interface View {
        void getHistoryComicSuccess(List<ComicBeen> list);

        void getError(String msg);
    }

    interface Presenter {

        void getHistoryComic();

        void getHistoryComicSuccess(List<ComicBeen> list);

        void getError(String msg);
    }

}
