/*
 * Asks the model for the Shoucang comic list on the view's behalf and passes the resulting list or
 * error message back to the view. The model is constructed with this presenter as the object it
 * reports to, so calls go from view to presenter to model and return the same way.
 */
package com.tw.brisarex.presenter;

import com.tw.brisarex.been.ComicBeen;
import com.tw.brisarex.constract.GetShoucangComicContract;
import com.tw.brisarex.model.GetShoucangComicModelImpl;

import java.util.List;

public class GetShoucangComicPresenterImpl implements GetShoucangComicContract.Presenter {
    private GetShoucangComicContract.View mView;
    private GetShoucangComicContract.Model mModel;

    public GetShoucangComicPresenterImpl(GetShoucangComicContract.View view) {
        this.mView = view;
        this.mModel = new GetShoucangComicModelImpl(this);
    }

    @Override
    public void getShoucangComic() {
        mModel.getShoucangComic();
    }

    @Override
    public void getShoucangComicSuccess(List<ComicBeen> list) {
        mView.getShoucangComicSuccess(list);
    }

    @Override
    public void getError(String msg) {
        mView.getError(msg);
    }
}
