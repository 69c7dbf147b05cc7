/*
 * Receives taps and long presses on list items, identified by position.
 */
package com.tw.brisarex.listener;

public interface OnClickRecyclerViewListener {

    void onItemClick(int position);

    boolean onItemLongClick(int position);
}
