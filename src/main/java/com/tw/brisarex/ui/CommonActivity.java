package com.tw.brisarex.ui;

/**
 * @desc 支付页面：与ComicWebViewActivity一样显示网页，以startActivityForResult打开
 */
public class CommonActivity extends ComicWebViewActivity {
}
