/*
 * Single-method callback, with no arguments, through which an implementer is asked to load more
 * data.
 */
package com.tw.brisarex.listener;

/**
 * @desc AdapterRv加载更多数据监听
 */
public interface OnLoadMoreDataRv {

    void loadMoreData();
}
