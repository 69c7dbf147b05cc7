/*
 * Shows one comic's details and chapters, and opens a chapter or a related book list on tap. The
 * comic id arrives in the comicItemUrl extra. initData shows a progress dialog and asks the
 * presenter. Its success callback fills the cover, the text fields and the chapter adapter, and
 * keeps the ComicItem for later taps. Both callbacks close the dialog. Until the reply arrives,
 * the title comes from the comicItemTitle extra.
 */
package com.tw.brisarex.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tw.brisarex.R;
import com.tw.brisarex.adapter.ChapterRvAdapter;
import com.tw.brisarex.base.BaseToolbarActivity;
import com.tw.brisarex.been.ComicItem;
import com.tw.brisarex.constract.GetComicItemConstract;
import com.tw.brisarex.listener.OnClickRecyclerViewListener;
import com.tw.brisarex.presenter.GetComicItemPresenterImpl;
import com.tw.brisarex.utils.ProgressDialogUtil;

/**
 * @desc 漫画详情页：封面、标题、作者、简介和章节
 */
public class ComicItemActivity extends BaseToolbarActivity implements GetComicItemConstract.View {
    @BindView(R.id.sdv_pic)
    SimpleDraweeView mSdvPic;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.rv_chapter)
    RecyclerView mRvChapter;

    private String mComicId;
    private ComicItem mComicItem;
    private ChapterRvAdapter mAdapter;
    private GetComicItemConstract.Presenter mPresenter;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_comic_item;
    }

    @Override
    protected void initData() {
        // HistoryFragment puts the comic's getId() value under this key.
        mComicId = getIntent().getStringExtra("comicItemUrl");
        mAdapter = new ChapterRvAdapter();
        mPresenter = new GetComicItemPresenterImpl(this);
        ProgressDialogUtil.showDefaultDialog(this);
        mPresenter.getComicItem(mComicId);
    }

    @Override
    protected void initView() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        String title = getIntent().getStringExtra("comicItemTitle");
        // A missing extra gives an empty title instead of null.
        setTitle(title == null ? "" : title);
        mRvChapter.setLayoutManager(new LinearLayoutManager(this));
        mRvChapter.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnRecyclerViewListener(new OnClickRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the item's own chapter list. The adapter shows a copy of
                // that same list, so rows and chapters line up.
                ComicItem.Chapter chapter = mComicItem.getChapters().get(position);
                Intent intent = new Intent(ComicItemActivity.this, ComicPictureActivity.class);
                // The next screen gets the whole comic, plus the tapped chapter's number and title
                // under separate keys.
                intent.putExtra("comicBeen", mComicItem);
                intent.putExtra("chapter_no", chapter.getChapter_no());
                intent.putExtra("chapter_title", chapter.getTitle());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ComicItemActivity.this, MoreBookActivity.class);
                // The book list screen receives this comic's id under the key cartoon_id.
                intent.putExtra("cartoon_id", mComicId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getComicItemSuccess(ComicItem item) {
        ProgressDialogUtil.dismiss();
        mComicItem = item;
        // The title from the server replaces the one taken from the intent.
        setTitle(item.getTitle());
        mSdvPic.setImageURI(Uri.parse(item.getPic_url()));
        mTvTitle.setText(item.getTitle());
        mTvAuthor.setText(item.getAuthor());
        mTvSummary.setText(item.getSummary());
        mAdapter.updateData(item.getChapters());
    }

    @Override
    public void getError(String msg) {
        ProgressDialogUtil.dismiss();
        // TextUtils.isEmpty also covers null, so a missing message falls back to the
        // jiazaishibai_name string resource.
        showToast(TextUtils.isEmpty(msg) ? getString(R.string.jiazaishibai_name) : msg);
    }
}
