/*
 * Shows one category's comics in a three-column grid. It asks the presenter for page 1 at setup,
 * for the next page when a downward scroll reaches the bottom, and for page 1 again on
 * pull-to-refresh. The presenter answers through getCategoryComicSuccess or getError, and the
 * flags mLoading, mHasMore and mRefreshPending keep at most one request from this fragment in
 * flight.
 */
package com.tw.brisarex.frament;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.tw.brisarex.R;
import com.tw.brisarex.adapter.CategoryComicRvAdapter;
import com.tw.brisarex.base.BaseFragment;
import com.tw.brisarex.been.ComicBeen;
import com.tw.brisarex.constract.GetCategoryComicConstract;
import com.tw.brisarex.listener.OnClickRecyclerViewListener;
import com.tw.brisarex.presenter.GetCategoryComicPresenterImpl;
import com.tw.brisarex.ui.ComicItemActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 某个分类或排行的漫画列表，分页加载
 */
public class CategoryContentFragment extends BaseFragment implements GetCategoryComicConstract.View,
        OnClickRecyclerViewListener {
    private static final String KEY_ID = "category_id";

    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R.id.srl_fresh)
    SwipeRefreshLayout mSrlFresh;

    private int mId;
    /**
     * Page number of the latest request, not of the last page shown; getError rolls it back.
     */
    private int mPage = 1;
    private boolean mLoading;
    private boolean mHasMore = true;
    private boolean mRefreshPending;    //下一页加载中时下拉刷新，等该页返回后再刷新第1页
    private List<ComicBeen> mList;
    private CategoryComicRvAdapter mAdapter;
    private GetCategoryComicConstract.Presenter mPresenter;

    public static CategoryContentFragment newInstance(int id) {
        CategoryContentFragment fragment = new CategoryContentFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_category_content;
    }

    @Override
    protected void initData(Bundle arguments) {
        // A missing id reads as 0, since Bundle.getInt defaults to 0.
        mId = arguments.getInt(KEY_ID);
        mList = new ArrayList<>();
        mAdapter = new CategoryComicRvAdapter();
        mPresenter = new GetCategoryComicPresenterImpl(this);
        loadPage(1);
    }

    @Override
    protected void initView() {
        mRvCategory.setLayoutManager(new GridLayoutManager(mBaseActivity, 3));
        mRvCategory.setItemAnimator(new DefaultItemAnimator());
        mRvCategory.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnRecyclerViewListener(this);
        mSrlFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a load is deferred: the callback of the running load then asks
                // for page 1.
                if (mLoading) mRefreshPending = true;
                else loadPage(1);
            }
        });
        mRvCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll that reaches the bottom asks for more, and never while a
                // load runs or after an empty page.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !mLoading && mHasMore) {
                    loadPage(mPage + 1);
                }
            }
        });
    }

    private void loadPage(int page) {
        mLoading = true;
        // Clearing here ends a deferred refresh once the callbacks request page 1.
        mRefreshPending = false;
        mPage = page;
        mPresenter.getCategoryComic(mId, page);
    }

    @Override
    public void getCategoryComicSuccess(List<ComicBeen> list) {
        mLoading = false;
        if (mRefreshPending) {    //返回的是刷新前请求的页，丢弃
            loadPage(1);
            return;
        }
        if (mSrlFresh == null) return;
        mSrlFresh.setRefreshing(false);
        // Page 1 replaces the list; later pages append.
        if (mPage == 1) mList.clear();
        // An empty or null page stops further scroll loads. For example, if page 4 comes back
        // empty, the three pages already shown stay and mHasMore becomes false until a non-empty
        // page 1 arrives.
        mHasMore = list != null && !list.isEmpty();
        if (mHasMore) mList.addAll(list);
        mAdapter.updateData(mList);
    }

    @Override
    public void getError(String msg) {
        mLoading = false;
        if (mRefreshPending) {
            loadPage(1);
            return;
        }
        // For example, a failed page 3 sets mPage back to 2, so the next bottom scroll asks for
        // page 3 again; page 1 never goes below 1.
        if (mPage > 1) mPage--;    //加载失败，页码退回，下次滑动重新加载该页
        if (mSrlFresh == null) return;
        mSrlFresh.setRefreshing(false);
        showToast(msg);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mBaseActivity, ComicItemActivity.class);
        // The comic id travels under the comicItemUrl key; positions index mList, the same list
        // given to the adapter.
        intent.putExtra("comicItemUrl", mList.get(position).getId());
        intent.putExtra("comicItemTitle", mList.get(position).getTitle());
        intent.putExtra("comicBeen", mList.get(position));
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }
}
