/*
 * Gives subclasses a toolbar whose title text view follows the activity title, releases the view
 * bindings on destroy, and offers toast and keyboard-hiding helpers; subclasses only supply the
 * layout id and the three setup hooks.
 */
package com.tw.brisarex.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tw.brisarex.R;

/**
 * @desc 带Toolbar的Activity基类：绑定控件，再依次调用initData()、initView()、initListener()
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {
    private Unbinder mUnbinder;
    private TextView mToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, since the binder looks the annotated views up in
        // it.
        setContentView(setLayoutResID());
        mUnbinder = ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is optional; without one, mToolbarTitle stays null and title changes only
        // reach the framework.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            mToolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        }
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // setTitle calls lead here, so the custom toolbar text tracks the activity title.
        if (mToolbarTitle != null) mToolbarTitle.setText(title);
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDestroy();
    }

    protected abstract int setLayoutResID();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftInput() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
