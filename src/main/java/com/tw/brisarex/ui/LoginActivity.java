/*
 * Signs the user in. The button checks both fields, then a user.login form with the credentials is
 * posted to the publish server while a progress dialog shows. On a code of 200 it stores the
 * returned user in ComicApplication, sets RESULT_OK and finishes; any other outcome leaves the
 * screen open with a toast.
 */
package com.tw.brisarex.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tw.brisarex.R;
import com.tw.brisarex.base.BaseToolbarActivity;
import com.tw.brisarex.been.UserBeen;
import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.utils.ComicCaculateTree;
import com.tw.brisarex.utils.ComicLog;
import com.tw.brisarex.utils.NormalTool;
import com.tw.brisarex.utils.OkHttpResultCallback;
import com.tw.brisarex.utils.OkHttpUtil;
import com.tw.brisarex.utils.ProgressDialogUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * @desc 登录发布服务器并保存用户
 */
public class LoginActivity extends BaseToolbarActivity {
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Goes through the base class's onTitleChanged, so the toolbar's title view shows this
        // text.
        setTitle(getString(R.string.denglu_name));
    }

    @Override
    protected void initListener() {
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the username is trimmed: " u1 " is sent as "u1", while a password keeps its
                // surrounding spaces, and a password of only spaces still passes the empty check.
                String username = mEtUsername.getText().toString().trim();
                String password = mEtPassword.getText().toString();
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    showToast(getString(R.string.qingshuruyonghuminghemima_name));
                    return;
                }
                login(username, password);
            }
        });
    }

    private void login(String username, String password) {
        HashMap<String, String> params = NormalTool.generateParams("user.login");
        params.put("params[username]", username);
        params.put("params[password]", password);
        // Each callback path dismisses the dialog before anything else, so the dialog never
        // outlives the request.
        ProgressDialogUtil.showDefaultDialog(this);
        OkHttpUtil.getInstance().postAsync(Constant.PUBLISH_SERVER, new OkHttpResultCallback() {
            @Override
            public void onError(Call call, Exception e) {
                ProgressDialogUtil.dismiss();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(byte[] bytes) {
                ProgressDialogUtil.dismiss();
                try {
                    String s = ComicCaculateTree.decrypt(new String(bytes, "utf-8"));
                    ComicLog.e("login  response:" + s);
                    JSONObject ret = JSON.parseObject(s);
                    // A reply without code fails unboxing here and ends in the generic
                    // login-failed toast.
                    if (ret.getInteger("code") != 200) {
                        showToast(ret.getString("message"));
                        return;
                    }
                    // The user object from data is stored application-wide before returning.
                    ComicApplication.setmUserBeen(ret.getObject("data", UserBeen.class));
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(getString(R.string.denglushibai_name));
                }
            }
        }, params);
    }
}
