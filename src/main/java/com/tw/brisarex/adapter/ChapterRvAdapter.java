/*
 * Shows a comic's chapters as a list, one title per row. Rows are inflated from item_chapter. The
 * base adapter supplies the data list, the item count and the click callbacks, and each holder
 * fills its TextView from the chapter at the bound position.
 */
package com.tw.brisarex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tw.brisarex.R;
import com.tw.brisarex.base.BaseRecyclerViewAdapter;
import com.tw.brisarex.been.ComicItem;

public class ChapterRvAdapter extends BaseRecyclerViewAdapter<ComicItem.Chapter> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the actual attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter, parent, false);
        return new ChapterHolder(view);
    }

    /**
     * onCreateViewHolder creates only ChapterHolder instances, so this cast always succeeds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChapterHolder) holder).bindView(mDataList.get(position));
    }

    class ChapterHolder extends BaseRvHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        ChapterHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindView(ComicItem.Chapter chapter) {
            mTvTitle.setText(chapter.getTitle());
        }
    }
}
