/*
 * Configures the WebView in initData and loads the address from the extra in initView, so the
 * settings and client are in place before the first load.
 */
package com.tw.brisarex.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tw.brisarex.R;
import com.tw.brisarex.base.BaseToolbarActivity;

/**
 * @desc 显示extra "comicItemUrl"指定的网页
 */
public class ComicWebViewActivity extends BaseToolbarActivity {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initView() {
        mWebView.loadUrl(getIntent().getStringExtra("comicItemUrl"));
    }

    @Override
    protected void initListener() {
    }
}
