/*
 * Shows the reading history list and opens a comic's detail page when a row is tapped. initData
 * creates the adapter and presenter, initView attaches the adapter, and setListener routes row
 * taps back here. Each onResume asks the presenter again, and its success callback refills the
 * list. The fragment keeps its own reference to the latest list so that a tapped position can be
 * mapped to its comic.
 */
package com.tw.brisarex.frament;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.tw.brisarex.R;
import com.tw.brisarex.adapter.HistoryComicRvAdapter;
import com.tw.brisarex.base.BaseFragment;
import com.tw.brisarex.been.ComicBeen;
import com.tw.brisarex.constract.GetHistoryComicContract;
import com.tw.brisarex.listener.OnClickRecyclerViewListener;
import com.tw.brisarex.presenter.GetHistoryComicPresenterImpl;
import com.tw.brisarex.ui.ComicItemActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 阅读历史，每次回到该页面时重新读取
 */
public class HistoryFragment extends BaseFragment implements GetHistoryComicContract.View,
        OnClickRecyclerViewListener {
    @BindView(R.id.rv_hot)
    RecyclerView mRvHistory;
    private GetHistoryComicContract.Presenter mPresenter;
    private HistoryComicRvAdapter mRvAdapter;
    private List<ComicBeen> mList = new ArrayList<>();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initData(Bundle arguments) {
        // BaseFragment runs initData for every new view, so a fresh adapter and presenter are
        // created each time.
        mRvAdapter = new HistoryComicRvAdapter();
        mPresenter = new GetHistoryComicPresenterImpl(this);
    }

    @Override
    protected void initView() {
        mRvHistory.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        mRvHistory.setItemAnimator(new DefaultItemAnimator());
        mRvHistory.setAdapter(mRvAdapter);
    }

    @Override
    protected void setListener() {
        mRvAdapter.setOnRecyclerViewListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, rather than once in initData, means comics read on other screens appear
        // when the user comes back.
        mPresenter.getHistoryComic();
    }

    @Override
    public void getHistoryComicSuccess(List<ComicBeen> list) {
        // mList is the caller's list, while updateData stores a copy. The two agree on order, and
        // so on tapped positions, as long as the caller leaves the list unchanged.
        mList = list;
        mRvAdapter.updateData(list);
    }

    @Override
    public void getError(String msg) {
        showToast(msg);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mBaseActivity, ComicItemActivity.class);
        // The comic id goes under the key comicItemUrl, which ComicItemActivity reads as the id it
        // requests.
        intent.putExtra("comicItemUrl", mList.get(position).getId());
        intent.putExtra("comicItemTitle", mList.get(position).getTitle());
        intent.putExtra("comicBeen", mList.get(position));
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
