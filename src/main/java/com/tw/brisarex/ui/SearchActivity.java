/*
 * Searches comics by keyword and shows the results in a three-column grid. A search starts from a
 * non-empty "keyword" intent extra at launch, from the keyboard's search or Enter action, or from
 * the search image button. Each path shows the default progress dialog and hands the field text to
 * GetSearchComicPresenterImpl. The presenter reports back through getSearchComicSuccess or
 * getError, both of which dismiss the dialog and hide the keyboard. Tapping a result opens
 * ComicItemActivity for that entry.
 */
package com.tw.brisarex.ui;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tw.brisarex.R;
import com.tw.brisarex.adapter.CategoryComicRvAdapter;
import com.tw.brisarex.base.BaseToolbarActivity;
import com.tw.brisarex.been.ComicBeen;
import com.tw.brisarex.constract.GetSearchComicConstract;
import com.tw.brisarex.listener.OnClickRecyclerViewListener;
import com.tw.brisarex.presenter.GetSearchComicPresenterImpl;
import com.tw.brisarex.utils.ProgressDialogUtil;
import com.tw.brisarex.view.EditTextWithDel;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseToolbarActivity implements GetSearchComicConstract.View {

    @BindView(R.id.et_search)
    EditTextWithDel mEtSearch;
    @BindView(R.id.ib_search)
    ImageButton mIbSearch;
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;

    /**
     * Replaced by each successful result list, so tapped positions index the list the adapter was
     * last given.
     */
    private List<ComicBeen> mList;
    /**
     * Built with this activity as its view, so results come back through the two
     * GetSearchComicConstract.View callbacks below.
     */
    private GetSearchComicConstract.Presenter mPresenter;
    private CategoryComicRvAdapter mAdapter;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        try {
            mList = new ArrayList<ComicBeen>();
            mAdapter = new CategoryComicRvAdapter();
            mAdapter.updateData(mList);
            mPresenter = new GetSearchComicPresenterImpl(this);
            String keyword = getIntent().getStringExtra("keyword");
            // An empty or missing keyword skips the automatic search and leaves the grid empty.
            if (!TextUtils.isEmpty(keyword)) {
                ProgressDialogUtil.showDefaultDialog(this);
                // The keyword is written into the field first and then read back, so the text
                // searched for is the text the field shows.
                mEtSearch.setText(keyword);
                mPresenter.getSearchComic(mEtSearch.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initView() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setTitle("搜索");
        mRvSearch.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRvSearch.setItemAnimator(new DefaultItemAnimator());
        mRvSearch.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                //当actionId == IME_ACTION_SEARCH 时触发
                //或者event.getKeyCode == ENTER 时也触发
                //注意，这是一定要判断event != null。因为在某些输入法上会返回null。
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    //按下时已搜索，抬起时不再重复
                    if (event != null && event.getAction() == KeyEvent.ACTION_UP) return true;
                    //处理事件
                    if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                        // Empty text only shows a prompt and sends no request.
                        showToast(getString(R.string.qingshurusousuoguanjianzi_name));
                    } else {
                        ProgressDialogUtil.showDefaultDialog(SearchActivity.this);
                        mPresenter.getSearchComic(mEtSearch.getText().toString());
                    }
                    // Returning true marks the action as handled. Other editor actions return
                    // false and keep their default behaviour.
                    return true;
                }
                return false;
            }
        });
        mAdapter.setOnRecyclerViewListener(new OnClickRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SearchActivity.this, ComicItemActivity.class);
                // ComicBeen must be Serializable or Parcelable for this putExtra call. The id and
                // title travel as separate extras too.
                intent.putExtra("comicBeen", mList.get(position));
                intent.putExtra("comicItemUrl", mList.get(position).getId());
                intent.putExtra("comicItemTitle", mList.get(position).getTitle());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(int position) {
                // Long presses are left unhandled.
                return false;
            }
        });

    }

    /**
     * ButterKnife binds this to the search image button. It repeats the editor-action check, so
     * both entry points reject empty text the same way.
     */
    @OnClick(R.id.ib_search)
    public void onViewClicked() {
        if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
            showToast(getString(R.string.qingshurusousuoguanjianzi_name));
        } else {
            ProgressDialogUtil.showDefaultDialog(SearchActivity.this);
            mPresenter.getSearchComic(mEtSearch.getText().toString());
        }
    }

    @Override
    public void getSearchComicSuccess(List<ComicBeen> list) {
        // The keyboard is hidden so the new results are not covered. The new list replaces mList
        // so item positions match the grid.
        hideSoftInput();
        ProgressDialogUtil.dismiss();
        mList = list;
        mAdapter.updateData(mList);
    }

    @Override
    public void getError(String msg) {
        // Shows whatever error text the presenter passes in.
        ProgressDialogUtil.dismiss();
        hideSoftInput();
        showToast(msg);
    }
}
