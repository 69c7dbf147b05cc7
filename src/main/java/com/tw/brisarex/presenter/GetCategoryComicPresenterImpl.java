/*
 * Relays a request for one page of comics in a category from the view to the model. It sends the
 * model's list or error message back to the view. The model is created with this presenter as its
 * callback, so its success and error calls land in the methods below.
 */
package com.tw.brisarex.presenter;

import com.tw.brisarex.been.ComicBeen;
import com.tw.brisarex.constract.GetCategoryComicConstract;
import com.tw.brisarex.model.GetCategoryComicModelImpl;

import java.util.List;

public class GetCategoryComicPresenterImpl implements GetCategoryComicConstract.Presenter {
    private GetCategoryComicConstract.View mView;
    private GetCategoryComicConstract.Model mModel;

    public GetCategoryComicPresenterImpl(GetCategoryComicConstract.View view) {
        this.mView = view;
        this.mModel = new GetCategoryComicModelImpl(this);
    }

    @Override
    public void getCategoryComic(int categoryId, int page) {
        mModel.getCategoryComic(categoryId, page);
    }

    @Override
    public void getCategoryComicSuccess(List<ComicBeen> list) {
        mView.getCategoryComicSuccess(list);
    }

    @Override
    public void getError(String msg) {
        mView.getError(msg);
    }
}
