/*
 * Shows each ComicBeen in mDataList as a row from item_history_comic. onCreateViewHolder inflates
 * the row into a HistoryComicHolder, and onBindViewHolder hands that holder the item at the bound
 * position to fill in the cover, title and last-read label.
 */
package com.tw.brisarex.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tw.brisarex.R;
import com.tw.brisarex.base.BaseRecyclerViewAdapter;
import com.tw.brisarex.been.ComicBeen;

public class HistoryComicRvAdapter extends BaseRecyclerViewAdapter<ComicBeen> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_comic, parent, false);
        return new HistoryComicHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HistoryComicHolder) holder).bindView(mDataList.get(position));
    }


    class HistoryComicHolder extends BaseRvHolder {
        @BindView(R.id.sdv_pic)
        SimpleDraweeView mSdvPic;
        @BindView(R.id.tv_update)
        TextView mTvUpdate;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_mark)
        TextView mTvMark;

        HistoryComicHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindView(ComicBeen comicBeen) {
            try {
                mSdvPic.setImageURI(comicBeen.getPic_url());
                mTvTitle.setText(comicBeen.getTitle());
                mTvUpdate.setText(comicBeen.getUpdate_desc());
                // The update text is set but then hidden, so this row never shows it.
                mTvUpdate.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(comicBeen.getLastReadTitle())) {
                    mTvMark.setText("上次阅读至："+comicBeen.getLastReadTitle());
                    mTvMark.setVisibility(View.VISIBLE);
                }else{
                    mTvMark.setVisibility(View.GONE);
                }
            }catch (Exception e){
                // An exception stops binding partway, and the row keeps whatever was already set.
                e.printStackTrace();
            }
        }
    }
}
