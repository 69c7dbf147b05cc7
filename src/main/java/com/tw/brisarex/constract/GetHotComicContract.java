/*
 * Declares the roles for loading the hot comic list without arguments. Presenter repeats the
 * request alongside View's success and error callbacks.
 */
package com.tw.brisarex.constract;

import com.tw.brisarex.been.ComicBeen;

import java.util.List;

public interface GetHotComicContract {

    interface Model {
        void getHotComic();
    }

    interface View {
        void getHotComicSuccess(List<ComicBeen> list);

        void getError(String msg);
    }

    interface Presenter {

        void getHotComic();

        void getHotComicSuccess(List<ComicBeen> list);

        void getError(String msg);
    }

}
