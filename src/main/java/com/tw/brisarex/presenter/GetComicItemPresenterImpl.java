/*
 * Passes a comic id from the detail view to the model and relays the loaded ComicItem or the error
 * text back. The model gets this presenter at construction and reports through getComicItemSuccess
 * and getComicItemError. getComicItemError maps to the view's getError.
 */
package com.tw.brisarex.presenter;

import com.tw.brisarex.been.ComicItem;
import com.tw.brisarex.constract.GetComicItemConstract;
import com.tw.brisarex.model.GetComicItemModelImpl;

public class GetComicItemPresenterImpl implements GetComicItemConstract.Presenter {
    private GetComicItemConstract.View mView;
    private GetComicItemConstract.Model mModel;

    public GetComicItemPresenterImpl(GetComicItemConstract.View view) {
        this.mView = view;
        this.mModel = new GetComicItemModelImpl(this);
    }

    @Override
    public void getComicItem(String comicId) {
        mModel.getComicItem(comicId);
    }

    @Override
    public void getComicItemSuccess(ComicItem item) {
        mView.getComicItemSuccess(item);
    }

    @Override
    public void getComicItemError(String msg) {
        mView.getError(msg);
    }
}
