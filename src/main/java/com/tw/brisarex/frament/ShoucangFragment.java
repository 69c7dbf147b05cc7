/*
 * Lists the user's saved comics in a vertical RecyclerView. initView shows a progress dialog and
 * asks GetShoucangComicPresenterImpl for the list; the presenter answers through
 * getShoucangComicSuccess or getError, and both dismiss the dialog. mList is the source for click
 * handling, so it has to stay in step with the adapter's rows. A tap opens ComicItemActivity for
 * that entry. A long press, when a user is logged in, asks for confirmation, removes the entry
 * locally and then posts "user.delfav", reporting the outcome with a toast.
 */
package com.tw.brisarex.frament;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tw.brisarex.R;
import com.tw.brisarex.adapter.ShoucangComicRvAdapter;
import com.tw.brisarex.base.BaseFragment;
import com.tw.brisarex.been.ComicBeen;
import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.constract.GetShoucangComicContract;
import com.tw.brisarex.listener.OnClickRecyclerViewListener;
import com.tw.brisarex.presenter.GetShoucangComicPresenterImpl;
import com.tw.brisarex.ui.ComicApplication;
import com.tw.brisarex.ui.ComicItemActivity;
import com.tw.brisarex.utils.ComicCaculateTree;
import com.tw.brisarex.utils.ComicLog;
import com.tw.brisarex.utils.NormalTool;
import com.tw.brisarex.utils.OkHttpResultCallback;
import com.tw.brisarex.utils.OkHttpUtil;
import com.tw.brisarex.utils.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ShoucangFragment extends BaseFragment implements GetShoucangComicContract.View,
        OnClickRecyclerViewListener {
    @BindView(R.id.rv_hot)
    RecyclerView mRvHot;
    private GetShoucangComicPresenterImpl mPresenter;
    private ShoucangComicRvAdapter mRvAdapter;
    private List<ComicBeen> mList;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initData(Bundle arguments) {
        // mList starts empty so the adapter can be bound before the presenter replies.
        mList = new ArrayList<>();
        mRvAdapter = new ShoucangComicRvAdapter();
        mPresenter = new GetShoucangComicPresenterImpl(this);
    }

    @Override
    protected void initView() {
        mRvHot.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        mRvHot.setItemAnimator(new DefaultItemAnimator());
        // The list is still empty here; the real entries arrive in getShoucangComicSuccess.
        mRvAdapter.updateData(mList);
        mRvHot.setAdapter(mRvAdapter);
        // The dialog opened here is closed by whichever presenter callback arrives.
        ProgressDialogUtil.showDefaultDialog(mBaseActivity);
        mPresenter.getShoucangComic();
    }

    @Override
    protected void setListener() {
        // Registers this fragment for both item taps and long presses.
        mRvAdapter.setOnRecyclerViewListener(this);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mBaseActivity, ComicItemActivity.class);
        // The comic id goes under "comicItemUrl", together with its title and the whole ComicBeen.
        intent.putExtra("comicItemUrl", mList.get(position).getId());
        intent.putExtra("comicItemTitle", mList.get(position).getTitle());
        intent.putExtra("comicBeen", mList.get(position));
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(final int position) {

        // Without a logged-in user the long press returns false, so it is not consumed and no
        // dialog appears.
        if (ComicApplication.getmUserBeen() == null) {
            return false;
        }

        // position is captured as final so the dialog's button acts on the row that was
        // long-pressed, even though it runs later.
        final ComicBeen comicBeen = mList.get(position);
        if (comicBeen == null) {
            return false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage(Html.fromHtml("你是否要移除当前条目 "));

        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Removal from mList and from the adapter happens before the server
                            // call, so the row disappears at once. If delFav fails, only a toast
                            // is shown and the row is not restored.
                            mList.remove(position);
                            mRvAdapter.removeItem(position);
                            delFav(comicBeen.getId());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        builder.setNegativeButton("取消", null);
        builder.create().show();
        return true;
    }

    private void delFav(String id) {
        HashMap<String, String> params = NormalTool.generateParams("user.delfav");
        // The form key "params[cartoon_id]" carries the comic id alongside the common parameters
        // from generateParams.
        params.put("params[cartoon_id]", id);
        OkHttpUtil.getInstance().postAsync(Constant.PUBLISH_SERVER, new OkHttpResultCallback() {

            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(mBaseActivity, "取消收藏失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(byte[] bytes) {
                try {
                    String s = new String(bytes, "utf-8");
                    s = ComicCaculateTree.decrypt(s);
                    ComicLog.e("login  response:" + s);

                    JSONObject ret = JSON.parseObject(s);
                    // Any code other than 200 shows the server's own message. A decrypt or parse
                    // exception falls to the catch block and shows the failure toast instead.
                    if (ret.getInteger("code") != 200) {
                        Toast.makeText(mBaseActivity, ret.getString("message"), Toast.LENGTH_LONG).show();
                        return;
                    }

                    Toast.makeText(mBaseActivity, "取消收藏成功", Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mBaseActivity, "取消收藏失败", Toast.LENGTH_LONG).show();
                }
            }
        }, params);
    }

    @Override
    public void getShoucangComicSuccess(List<ComicBeen> list) {
        // Replaces mList with the presenter's list so that later click positions index the same
        // entries the adapter shows.
        mList = list;
        mRvAdapter.updateData(list);
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void getError(String msg) {
        // The dialog is dismissed before the toast so the error message is not covered.
        ProgressDialogUtil.dismiss();
        showToast(msg);
    }
}
