/*
 * Loads one chapter's data and turns the model's raw JSON reply into a title and a list of picture
 * URLs for the view. The view asks through getScriptData, the model replies with a string to
 * getScriptDataSuccess, and request failures come through getError with code 0.
 */
package com.tw.brisarex.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tw.brisarex.constract.GetComicPictureConstract;
import com.tw.brisarex.model.GetComicPictureModelImpl;

import java.util.ArrayList;
import java.util.List;

public class GetComicPicturePresenterImpl implements GetComicPictureConstract.Presenter {
    private GetComicPictureConstract.View mView;
    private GetComicPictureConstract.Model mModel;

    public GetComicPicturePresenterImpl(GetComicPictureConstract.View view) {
        this.mView = view;
        this.mModel = new GetComicPictureModelImpl(this);
    }

    @Override
    public void getScriptData(String cartoonId, String chapterNo) {
        mModel.getScriptData(cartoonId, chapterNo);
    }

    /**
     * @desc 章节数据：{code, message, data: {chapter_no, title, pics: [url, ...]}}
     */
    @Override
    public void getScriptDataSuccess(String response) {
        JSONObject object = response == null ? null : JSON.parseObject(response);
        if (object == null) {
            mView.getError("数据错误", 0);
            return;
        }
        // getIntValue yields 0 when code is absent, so such replies fail the 200 check below.
        int code = object.getIntValue("code");
        JSONObject data = object.getJSONObject("data");
        if (code != 200 || data == null) {
            mView.getError(object.getString("message"), code);
            return;
        }
        // The title reaches the view before the pictures. For {"code":200,"data":{"title":"Ch
        // 1","pics":["a","b"]}} the view gets "Ch 1", then ["a","b"]. Without pics it gets an
        // empty list.
        mView.getScriptDataSuccess(data.getString("title"));
        List<String> pictures = new ArrayList<>();
        JSONArray pics = data.getJSONArray("pics");
        if (pics != null) {
            for (int i = 0; i < pics.size(); i++) pictures.add(pics.getString(i));
        }
        mView.getComicPictureSuccess(pictures);
    }

    @Override
    public void getError(String msg) {
        mView.getError(msg, 0);
    }
}
