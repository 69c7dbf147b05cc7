/*
 * Displays comic entries as recycler rows: each row inflates the category-comic item layout, and
 * the holder puts the entry's picture URL into a drawee view and its title into a text view,
 * reading entries by position from the base adapter's mDataList.
 */
package com.tw.brisarex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tw.brisarex.R;
import com.tw.brisarex.base.BaseRecyclerViewAdapter;
import com.tw.brisarex.been.ComicBeen;

public class CategoryComicRvAdapter extends BaseRecyclerViewAdapter<ComicBeen> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_comic, parent, false);
        return new CategoryComicHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CategoryComicHolder) holder).bindView(mDataList.get(position));
    }

    class CategoryComicHolder extends BaseRvHolder {
        @BindView(R.id.sdv_pic)
        SimpleDraweeView mSdvPic;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        CategoryComicHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindView(ComicBeen comicBeen) {
            // A failure while filling one row is printed and swallowed, so binding of the other
            // rows goes on.
            try {
                mSdvPic.setImageURI(comicBeen.getPic_url());
                mTvTitle.setText(comicBeen.getTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
