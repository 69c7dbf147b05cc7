/*
 * Declares the roles for loading the shoucang comic list, which takes no arguments. Presenter
 * declares the request together with the same success and error callbacks as View.
 */
package com.tw.brisarex.constract;

import com.tw.brisarex.been.ComicBeen;

import java.util.List;

public interface GetShoucangComicContract {

    interface Model {
        void getShoucangComic();
    }

    interface View {
        void getShoucangComicSuccess(List<ComicBeen> list);

        void getError(String msg);
    }

    interface Presenter {

        void getShoucangComic();

        void getShoucangComicSuccess(List<ComicBeen> list);

        void getError(String msg);
    }

}
