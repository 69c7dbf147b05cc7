/*
 * Callback interface that reports a click by the clicked item's position.
 */
package com.tw.brisarex.listener;

/**
 * @desc 回调给具体的实现类（主要是这里返回的是实现类的位置）
 */
public interface OnClickHolderInside {
    void onClicked(int position);
}
