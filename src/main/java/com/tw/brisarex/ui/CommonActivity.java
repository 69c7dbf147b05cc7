package com.tw.brisarex.ui;

/** The pay page: a web page like ComicWebViewActivity's, opened for a result. */
public class CommonActivity extends ComicWebViewActivity {
}
