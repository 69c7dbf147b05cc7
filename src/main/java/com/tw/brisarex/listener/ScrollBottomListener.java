/*
 * Argument-free callback signalling that the list has scrolled to its end.
 */
package com.tw.brisarex.listener;

/**
 * 自定义RV 滚动到底部的监听
 */
public interface ScrollBottomListener {
    void scrollBottom();
}
