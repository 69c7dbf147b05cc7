/*
 * Declares the roles for loading the main screen data. It comes back as two comic lists, banners
 * and order_lists, through one success callback, or as an error message.
 */
package com.tw.brisarex.constract;

import com.tw.brisarex.been.ComicBeen;

import java.util.List;

public interface GetMainDataContract {

    interface Model {
        void getMainData();
    }

    interface View {
        void getMainDataSuccess(List<ComicBeen> banners, List<ComicBeen> order_lists);

        void getError(String msg);
    }

    interface Presenter {

        void getMainData();

        void getMainDataSuccess(List<ComicBeen> banners, List<ComicBeen> order_lists);

        void getError(String msg);
    }

}
