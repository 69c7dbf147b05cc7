/*
 * Declares the roles for fetching chapter script data by cartoon id and chapter number. View also
 * has a picture-list callback and an error callback with a status. Presenter's error callback
 * takes only a message.
 */
package com.tw.brisarex.constract;

import java.util.List;

public interface GetComicPictureConstract {


    interface Model {

        void getScriptData(String cartoonId, String chapterNo);
    }

    interface View {

        void getComicPictureSuccess(List<String> list);

        void getScriptDataSuccess(String response);

        void getError(String msg, int status);
    }

    interface Presenter {

        void getScriptData(String cartoonId, String chapterNo);

        void getScriptDataSuccess(String response);

        void getError(String msg);

    }


}
