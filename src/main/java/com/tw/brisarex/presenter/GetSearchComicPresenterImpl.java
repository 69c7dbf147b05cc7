/*
 * Passes the search keywords from the view to the model unchanged and returns the model's matching
 * comics or its error message to the view. The model is created with this presenter and calls it
 * back through getSearchComicSuccess and getError.
 */
package com.tw.brisarex.presenter;

import com.tw.brisarex.been.ComicBeen;
import com.tw.brisarex.constract.GetSearchComicConstract;
import com.tw.brisarex.model.GetSearchComicModelImpl;

import java.util.List;

public class GetSearchComicPresenterImpl implements GetSearchComicConstract.Presenter {
    private GetSearchComicConstract.View mView;
    private GetSearchComicConstract.Model mModel;

    public GetSearchComicPresenterImpl(GetSearchComicConstract.View view) {
        this.mView = view;
        this.mModel = new GetSearchComicModelImpl(this);
    }

    @Override
    public void getSearchComic(String keywords) {
        mModel.getSearchComic(keywords);
    }

    @Override
    public void getSearchComicSuccess(List<ComicBeen> list) {
        mView.getSearchComicSuccess(list);
    }

    @Override
    public void getError(String msg) {
        mView.getError(msg);
    }
}
