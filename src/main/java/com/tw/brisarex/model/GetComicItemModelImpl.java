/*
 * Fetches one comic's details by id. It posts a "cartoon.getcartoonusepage" request asynchronously
 * and reports the outcome to the presenter through getComicItemSuccess or getComicItemError. The
 * response bytes are read as UTF-8, passed through ComicCaculateTree.decrypt and parsed as JSON.
 * Only a "code" of 200 together with a "data" object produces a ComicItem.
 */
package com.tw.brisarex.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tw.brisarex.been.ComicItem;
import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.constract.GetComicItemConstract;
import com.tw.brisarex.utils.ComicCaculateTree;
import com.tw.brisarex.utils.ComicLog;
import com.tw.brisarex.utils.NormalTool;
import com.tw.brisarex.utils.OkHttpResultCallback;
import com.tw.brisarex.utils.OkHttpUtil;

import java.util.HashMap;

import okhttp3.Call;

public class GetComicItemModelImpl implements GetComicItemConstract.Model {


    /**
     * Set once in the constructor and called from both callbacks, so it must be non-null before
     * getComicItem runs.
     */
    private GetComicItemConstract.Presenter mPresenter;

    public GetComicItemModelImpl(GetComicItemConstract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getComicItem(String itemId) {

        HashMap<String, String> map = NormalTool.generateParams("cartoon.getcartoonusepage");

        // These entries are added to the base parameters from NormalTool.generateParams: the comic
        // id, plus fixed sort and chapter-url values.
        map.put("params[cartoon_id]", itemId);
        map.put("params[sort_direct]", "0");
        map.put("params[use_chapter_url]", "1");

        OkHttpUtil.getInstance().postAsync(Constant.PUBLISH_SERVER, new OkHttpResultCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A network failure forwards the exception's message, which may be null.
                mPresenter.getComicItemError(e.getMessage());
            }

            @Override
            public void onResponse(byte[] data) {
                try {
                    String json = new String(data, "utf-8");
                    json = ComicCaculateTree.decrypt(json);
                    ComicLog.e("getComicItem response:" + json);
                    final JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);
                    JSONObject result = null;
                    if (object != null) {
                        // getInteger returns null when "code" is absent, and unboxing null throws
                        // here; the catch below turns that into an empty-message error.
                        int code = object.getInteger("code");
                        if (code != 200) {
                            mPresenter.getComicItemError("");
                            return;
                        }
                        // If parsing gave a null object, result stays null and the else branch
                        // reports an error.
                        result = object.getJSONObject("data");
                    }

                    if (result != null) {
                        // The data object is re-serialized and bound to ComicItem through a
                        // TypeReference.
                        ComicItem mComicItem = com.alibaba.fastjson.JSON.parseObject(result.toString(), new TypeReference<ComicItem>() {
                        });
                        mPresenter.getComicItemSuccess(mComicItem);

                    } else {
                        mPresenter.getComicItemError("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while decoding, decrypting, parsing or binding ends here with
                    // the same empty message as a non-200 code.
                    mPresenter.getComicItemError("");
                }

            }
        }, map);
    }


}
