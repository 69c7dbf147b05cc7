/*
 * Loads the saved comic reading history from the private "history" preferences file and hands the
 * result to the presenter given at construction. A missing or empty stored string goes to the
 * presenter's error callback; otherwise the JSON is parsed into a ComicBeen list and passed to the
 * success callback.
 */
package com.tw.brisarex.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.tw.brisarex.been.ComicBeen;
import com.tw.brisarex.constract.GetHistoryComicContract;
import com.tw.brisarex.ui.ComicApplication;

import java.util.ArrayList;

public class GetHistoryComicModelImpl implements GetHistoryComicContract.Model {
    private GetHistoryComicContract.Presenter mPresenter;

    public GetHistoryComicModelImpl(GetHistoryComicContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void getHistoryComic() {
        SharedPreferences preferences = ComicApplication.getContext().getSharedPreferences("history", Context.MODE_PRIVATE);
        String json = preferences.getString("history", "");
        if (TextUtils.isEmpty(json)) {
            mPresenter.getError("no history");
            return;
        } else {
            // The anonymous TypeReference subclass keeps the generic element type, so fastjson
            // builds ComicBeen objects instead of generic maps.
            ArrayList<ComicBeen> mList = com.alibaba.fastjson.JSON.parseObject(json, new TypeReference<ArrayList<ComicBeen>>() {
            });
            mPresenter.getHistoryComicSuccess(mList);
        }

    }


}
