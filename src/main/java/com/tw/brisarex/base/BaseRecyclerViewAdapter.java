/*
 * Base for list adapters: it holds the rows' data, reports the item count, and has each holder
 * forward taps and long presses, as positions, to one listener. Subclasses create their holders
 * and cast them in onBindViewHolder. Holders bind their annotated views in the base constructor
 * and fill them in bindView.
 */
package com.tw.brisarex.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tw.brisarex.listener.OnClickRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc RecyclerView适配器基类：持有数据副本，条目点击和长按时回调位置
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> mDataList = new ArrayList<>();
    private OnClickRecyclerViewListener mListener;

    public void updateData(List<T> list) {
        // The list is copied, so later edits to the caller's list do not reach the adapter until
        // updateData is called again. Null becomes an empty list, and every call redraws all rows.
        mDataList = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewListener(OnClickRecyclerViewListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public abstract class BaseRvHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        public BaseRvHolder(View itemView) {
            super(itemView);
            // Binding in the base constructor means every subclass holder has its annotated fields
            // set before bindView is called.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        protected abstract void bindView(T t);

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position, which takes into account
            // changes made after the row was bound.
            if (mListener != null) mListener.onItemClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            // With no listener set, the long press is not consumed.
            return mListener != null && mListener.onItemLongClick(getAdapterPosition());
        }
    }
}
