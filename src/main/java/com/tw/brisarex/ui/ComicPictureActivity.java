/*
 * Shows the pictures of one chapter in a vertical list and records that chapter as the newest
 * reading history entry when the screen opens. initData records history, builds the adapter and
 * presenter, shows the progress dialog and asks the presenter for the chapter. The presenter
 * answers through getScriptDataSuccess, getComicPictureSuccess or getError, and the last two close
 * the dialog. initView attaches the adapter created in initData, so it relies on initData having
 * run first.
 */
package com.tw.brisarex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.tw.brisarex.R;
import com.tw.brisarex.adapter.PictureRvAdapter;
import com.tw.brisarex.base.BaseToolbarActivity;
import com.tw.brisarex.been.ComicBeen;
import com.tw.brisarex.constract.GetComicPictureConstract;
import com.tw.brisarex.presenter.GetComicPicturePresenterImpl;
import com.tw.brisarex.utils.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @desc 阅读页：显示章节图片，打开时记录阅读历史
 */
public class ComicPictureActivity extends BaseToolbarActivity implements GetComicPictureConstract.View {
    @BindView(R.id.rv_picture)
    RecyclerView mRvPicture;

    private PictureRvAdapter mAdapter;
    private GetComicPictureConstract.Presenter mPresenter;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_comic_picture;
    }

    /**
     * The comicBeen extra becomes a ComicBeen by being written to JSON and parsed back. History is
     * recorded before the request is sent, so it is saved even if loading the pictures fails.
     */
    @Override
    protected void initData() {
        //不含章节列表的ComicBeen
        ComicBeen comic = JSON.parseObject(JSON.toJSONString(getIntent().getSerializableExtra("comicBeen")), ComicBeen.class);
        String chapterNo = getIntent().getStringExtra("chapter_no");
        recordHistory(comic, chapterNo, getIntent().getStringExtra("chapter_title"));
        mAdapter = new PictureRvAdapter();
        mPresenter = new GetComicPicturePresenterImpl(this);
        // The dialog stays open until getComicPictureSuccess or getError dismisses it.
        ProgressDialogUtil.showDefaultDialog(this);
        mPresenter.getScriptData(comic.getId(), chapterNo);
    }

    /**
     * Moves the comic to the front of the JSON list stored under key history in the history
     * preferences, removing every older entry with the same id so each comic appears once.
     * Example: stored [A, B, C] and opening B gives [A, C] after removal, then [B, A, C], with B
     * carrying the new chapter number and title.
     */
    private void recordHistory(ComicBeen comic, String chapterNo, String chapterTitle) {
        SharedPreferences sp = getSharedPreferences("history", Context.MODE_PRIVATE);
        String json = sp.getString("history", "");
        // An absent or empty stored value starts a new empty list.
        List<ComicBeen> list = TextUtils.isEmpty(json) ? new ArrayList<ComicBeen>() : JSON.parseArray(json, ComicBeen.class);
        for (Iterator<ComicBeen> it = list.iterator(); it.hasNext(); ) {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // list.remove inside a for-each loop would raise.
            if (comic.getId().equals(it.next().getId())) it.remove();
        }
        comic.setLastReadPoint(chapterNo);
        comic.setLastReadTitle(chapterTitle);
        list.add(0, comic);
        // apply writes in the background, but later reads of these preferences already see the new
        // list.
        sp.edit().putString("history", JSON.toJSONString(list)).apply();
    }

    @Override
    protected void initView() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setTitle(getIntent().getStringExtra("chapter_title"));
        mRvPicture.setLayoutManager(new LinearLayoutManager(this));
        mRvPicture.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void getComicPictureSuccess(List<String> list) {
        ProgressDialogUtil.dismiss();
        mAdapter.updateData(list);
    }

    @Override
    public void getScriptDataSuccess(String title) {
        // A null or empty title keeps the chapter_title set in initView.
        if (!TextUtils.isEmpty(title)) setTitle(title);
    }

    @Override
    public void getError(String msg, int status) {
        ProgressDialogUtil.dismiss();
        showToast(msg);
    }
}
