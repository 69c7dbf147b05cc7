/*
 * Requests one chapter of a comic by comic id and chapter number via "cartoon.getcartoonchapter".
 * The UTF-8 response text is passed through ComicCaculateTree.decrypt and handed to the presenter
 * unchanged. This model checks no "code" field and parses no JSON, so the presenter must interpret
 * the result.
 */
package com.tw.brisarex.model;

import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.constract.GetComicPictureConstract;
import com.tw.brisarex.utils.ComicCaculateTree;
import com.tw.brisarex.utils.ComicLog;
import com.tw.brisarex.utils.NormalTool;
import com.tw.brisarex.utils.OkHttpResultCallback;
import com.tw.brisarex.utils.OkHttpUtil;

import java.util.HashMap;

import okhttp3.Call;

public class GetComicPictureModelImpl implements GetComicPictureConstract.Model {
    private GetComicPictureConstract.Presenter mPresenter;

    public GetComicPictureModelImpl(GetComicPictureConstract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void getScriptData(String cartoonId, String chapterNo) {


        HashMap<String, String> map = NormalTool.generateParams("cartoon.getcartoonchapter");

        // The "" + concatenation sends a null argument as the text "null" instead of throwing.
        map.put("params[cartoon_id]", "" + cartoonId);
        map.put("params[chapter_no]", "" + chapterNo);

        OkHttpUtil.getInstance().postAsync(Constant.PUBLISH_SERVER, new OkHttpResultCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Network failures report a fixed message rather than the exception text.
                mPresenter.getError("网络错误");
            }

            @Override
            public void onResponse(byte[] data) {
                try {
                    String json = new String(data, "utf-8");
                    json = ComicCaculateTree.decrypt(json);
                    ComicLog.e("getScriptData response:" + json);
                    mPresenter.getScriptDataSuccess(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Decoding or decrypt failures use a different fixed message from the network
                    // case, so the presenter gets distinct text for each.
                    mPresenter.getError("数据错误");
                }

            }
        }, map);

    }

}
