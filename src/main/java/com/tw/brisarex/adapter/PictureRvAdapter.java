/*
 * Lists the page images of a chapter, one row per URL string. Rows are inflated from item_picture,
 * and the base adapter holds the URL list and the tap handling. On each bind the holder passes its
 * view, the URL and the screen width, read from the row's context, to
 * NormalTool.setControllerListener.
 */
package com.tw.brisarex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tw.brisarex.R;
import com.tw.brisarex.base.BaseRecyclerViewAdapter;
import com.tw.brisarex.utils.NormalTool;

/**
 * @desc 章节图片列表，按屏幕宽度纵向排列
 */
public class PictureRvAdapter extends BaseRecyclerViewAdapter<String> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false);
        return new PictureHolder(view);
    }

    /**
     * onCreateViewHolder creates only PictureHolder instances, so this cast always succeeds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PictureHolder) holder).bindView(mDataList.get(position));
    }

    class PictureHolder extends BaseRvHolder {
        @BindView(R.id.sdv_picture)
        SimpleDraweeView mSdvPicture;

        PictureHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindView(String url) {
            NormalTool.setControllerListener(mSdvPicture, url, NormalTool.getScreenWidth(itemView.getContext()));
        }
    }
}
