/*
 * Fetches one page of a category's comics for the presenter. It posts a form to the publish
 * server, turns the reply bytes into UTF-8 text, passes that through ComicCaculateTree.decrypt and
 * parses the JSON. It then calls either getCategoryComicSuccess with the list under data or
 * getError.
 */
package com.tw.brisarex.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tw.brisarex.been.ComicBeen;
import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.constract.GetCategoryComicConstract;
import com.tw.brisarex.utils.ComicCaculateTree;
import com.tw.brisarex.utils.ComicLog;
import com.tw.brisarex.utils.NormalTool;
import com.tw.brisarex.utils.OkHttpResultCallback;
import com.tw.brisarex.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class GetCategoryComicModelImpl implements GetCategoryComicConstract.Model {

    private GetCategoryComicConstract.Presenter mPresenter;

    public GetCategoryComicModelImpl(GetCategoryComicConstract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getCategoryComic(int categoryId, int page) {
        HashMap<String, String> map = NormalTool.generateParams("cartoon.getcategorycartoons");
        // For category 7 and page 2, the form carries params[category_id]=7 and params[page]=2
        // next to whatever generateParams supplied.
        map.put("params[category_id]", "" + categoryId);
        map.put("params[page]", "" + page);

        OkHttpUtil.getInstance().postAsync(Constant.PUBLISH_SERVER, new OkHttpResultCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Transport failures forward the exception message, which may be null.
                mPresenter.getError(e.getMessage());
            }

            @Override
            public void onResponse(byte[] data) {
                try {
                    String json = new String(data, "utf-8");
                    json = ComicCaculateTree.decrypt(json);
                    ComicLog.e("getCategoryComic response:" + json);
                    final JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);
                    // A missing code makes getInteger return null and the unboxing throw, which
                    // the catch turns into the generic error.
                    int code = object.getInteger("code");
                    if (code != 200) {
                        mPresenter.getError(object.getString("message"));
                        return;
                    }
                    JSONArray array = object.getJSONArray("data");
                    // The array is written back out as text and parsed again into a typed list; an
                    // empty array yields an empty list.
                    ArrayList<ComicBeen> mList = com.alibaba.fastjson.JSON.parseObject(array.toString(), new TypeReference<ArrayList<ComicBeen>>() {
                    });
                    mPresenter.getCategoryComicSuccess(mList);
                } catch (Exception e) {
                    e.printStackTrace();
                    mPresenter.getError("数据错误");
                }
            }
        }, map);
    }
}
