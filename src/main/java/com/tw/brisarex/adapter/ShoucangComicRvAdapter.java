/*
 * Shows ComicBeen items as rows from item_history_comic and adds a red dot when a newer chapter
 * exists than the one last read. Binding reads the history string from the app's private
 * SharedPreferences, parses it as a JSON list of ComicBeen and, for the entry with the same id,
 * compares its last read point with newest_chapter_no. removeItem lets callers drop a row with its
 * removal animation.
 */
package com.tw.brisarex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tw.brisarex.R;
import com.tw.brisarex.base.BaseRecyclerViewAdapter;
import com.tw.brisarex.been.ComicBeen;
import com.tw.brisarex.ui.ComicApplication;
import com.tw.brisarex.utils.ComicLog;

import java.util.ArrayList;

public class ShoucangComicRvAdapter extends BaseRecyclerViewAdapter<ComicBeen> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_comic, parent, false);
        return new ShoucangComicHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShoucangComicHolder) holder).bindView(mDataList.get(position));
    }

    public void removeItem(int pos) {
        // The item is removed before notifying so that the adapter's count already matches when
        // RecyclerView animates the removal.
        mDataList.remove(pos);
        notifyItemRemoved(pos);
    }


    class ShoucangComicHolder extends BaseRvHolder {
        @BindView(R.id.sdv_pic)
        SimpleDraweeView mSdvPic;
        /**
         * Although it is named mTvUpdate, this field is bound to tv_mark, so the update
         * description goes into the mark view.
         */
        @BindView(R.id.tv_mark)
        TextView mTvUpdate;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.img_redpot)
        ImageView mRedPot;

        ShoucangComicHolder(View itemView) {
            super(itemView);
        }


        @Override
        protected void bindView(ComicBeen comicBeen) {
            try {
                mSdvPic.setImageURI(comicBeen.getPic_url());
                mTvTitle.setText(comicBeen.getTitle());
                mTvUpdate.setText(comicBeen.getUpdate_desc());
                String newest_no = comicBeen.getNewest_chapter_no();
                mRedPot.setVisibility(View.GONE);    //复用的条目先清掉上一条的红点
                // Without a newest chapter number there is nothing to compare, so the dot stays
                // hidden.
                if (TextUtils.isEmpty(newest_no))return;
                String strHis = ComicApplication.getContext().getSharedPreferences("history",Context.MODE_PRIVATE).getString("history","");
                // An empty history means no book was read, so every book with a newest chapter
                // gets the dot.
                if (TextUtils.isEmpty(strHis)){
                    mRedPot.setVisibility(View.VISIBLE);
                    return;
                }
                ArrayList<ComicBeen> hisList = JSON.parseObject(strHis, new TypeReference<ArrayList<ComicBeen>>() {
                });
                boolean hasHis = false;
                if (hisList != null && hisList.size() > 0) {
                    for (ComicBeen beenHis : hisList) {
                        if (beenHis.getId().equals(comicBeen.getId())) {
                            ComicLog.e("找到书名："+comicBeen.getTitle() + ",上次读到：" + comicBeen.getLastReadPoint() + ",最新章节：" + newest_no);
                            hasHis = true;
                            // Both values are parsed as integers: last read 12 and newest 15 shows
                            // the dot, while 15 and 15 hides it. The loop does not break, so if
                            // several entries share the id, the last one decides.
                            if (Integer.parseInt(beenHis.getLastReadPoint()) < Integer.parseInt(newest_no)) {
                                mRedPot.setVisibility(View.VISIBLE);
                            } else {
                                mRedPot.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // A book that is absent from the history counts as unread, so the dot is shown.
                if (!hasHis)mRedPot.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // A parse failure, for example a non-numeric chapter number, leaves the dot as it
                // was when the exception was thrown.
                e.printStackTrace();
            }
        }
    }
}
