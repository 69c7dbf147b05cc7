/*
 * Compares the typed password with the one LockSettingActivity saved under KEY_PASSWORD. On a
 * match it opens MainActivity and finishes itself, so Back does not return to this screen.
 */
package com.tw.brisarex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.tw.brisarex.R;
import com.tw.brisarex.base.BaseToolbarActivity;
import com.tw.brisarex.utils.LockSPUtil;

/**
 * @desc 进入首页前输入应用锁密码
 */
public class LockActivity extends BaseToolbarActivity {
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_unlock)
    Button mBtnUnlock;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_lock;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.app_name));
    }

    @Override
    protected void initListener() {
        mBtnUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = mEtPassword.getText().toString();
                // An empty entry is always rejected, so an empty stored password, which is also
                // the default, can never unlock.
                if (password.isEmpty() || !password.equals(LockSPUtil.getString(LockSettingActivity.KEY_PASSWORD, ""))) {
                    showToast(getString(R.string.mimacuowu_name));
                    return;
                }
                startActivity(new Intent(LockActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
