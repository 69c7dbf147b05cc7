/*
 * Saves the app lock switch and password through LockSPUtil, where LockActivity checks them.
 * initData reads the firstload extra and shows the current state from ComicApplication. save
 * validates the input, stores both keys and finishes, first opening MainActivity when the screen
 * was started with firstload.
 */
package com.tw.brisarex.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;

import com.tw.brisarex.R;
import com.tw.brisarex.base.BaseToolbarActivity;
import com.tw.brisarex.utils.LockSPUtil;

/**
 * @desc 应用锁设置：开启并设置密码，或关闭
 */
public class LockSettingActivity extends BaseToolbarActivity {
    /**
     * Preference keys; LockActivity reads KEY_PASSWORD from the same store.
     */
    public static final String KEY_OPEN = "isOpenLockTool";
    public static final String KEY_PASSWORD = "lockPassword";

    @BindView(R.id.cb_lock)
    CheckBox mCbLock;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    /**
     * True when the intent carried firstload; save then starts MainActivity before finishing.
     */
    private boolean mFirstLoad;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_lock_setting;
    }

    @Override
    protected void initData() {
        mFirstLoad = getIntent().getBooleanExtra("firstload", false);
        mCbLock.setChecked(ComicApplication.isIsOpenLockTool());
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.yingyongsuoshezhi_name));
    }

    @Override
    protected void initListener() {
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        boolean open = mCbLock.isChecked();
        String password = mEtPassword.getText().toString();
        // Turning the lock on requires a non-empty password, while turning it off requires none.
        if (open && TextUtils.isEmpty(password)) {
            showToast(getString(R.string.qingshezhiyingyongsuomima_name));
            return;
        }
        LockSPUtil.put(KEY_OPEN, open);
        // With the lock off, the stored password becomes the empty string, which LockActivity
        // never accepts.
        LockSPUtil.put(KEY_PASSWORD, open ? password : "");
        if (mFirstLoad) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
