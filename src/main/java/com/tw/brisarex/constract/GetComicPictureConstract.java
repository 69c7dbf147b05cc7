package com.tw.brisarex.constract;

import java.util.List;

public interface GetComicPictureConstract {


    interface Model {

        void getScriptData(String url, String compareUrl);
    }

    interface View {

        void getComicPictureSuccess(List<String> list);

        void getScriptDataSuccess(String response);

        void getError(String msg, int status);
    }

    interface Presenter {

        void getScriptData(String url, String compareUrl);

        void getScriptDataSuccess(String response);

        void getError(String msg);

    }


}
