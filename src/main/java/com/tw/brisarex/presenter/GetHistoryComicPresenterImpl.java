/*
 * Forwards the view's request for reading history to the model and hands the returned comics or
 * the error text back to the view. The model is built with this presenter as its callback. Apart
 * from the two references, nothing is kept between calls.
 */
package com.tw.brisarex.presenter;

import com.tw.brisarex.been.ComicBeen;
import com.tw.brisarex.constract.GetHistoryComicContract;
import com.tw.brisarex.model.GetHistoryComicModelImpl;

import java.util.List;

public class GetHistoryComicPresenterImpl implements GetHistoryComicContract.Presenter {
    private GetHistoryComicContract.View mView;
    private GetHistoryComicContract.Model mModel;

    public GetHistoryComicPresenterImpl(GetHistoryComicContract.View view) {
        this.mView = view;
        this.mModel = new GetHistoryComicModelImpl(this);
    }

    @Override
    public void getHistoryComic() {
        mModel.getHistoryComic();
    }

    @Override
    public void getHistoryComicSuccess(List<ComicBeen> list) {
        mView.getHistoryComicSuccess(list);
    }

    @Override
    public void getError(String msg) {
        mView.getError(msg);
    }
}
