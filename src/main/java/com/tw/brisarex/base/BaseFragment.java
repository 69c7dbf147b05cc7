/*
 * Subclasses name a layout and fill in three setup hooks. The views are bound as soon as the
 * layout is inflated, so the hooks can already use annotated fields. This happens again for every
 * new view. The host activity stored in onAttach is used for toasts and is open to subclasses.
 */
package com.tw.brisarex.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * @desc Fragment基类：加载并绑定布局，再依次调用initData(参数)、initView()、setListener()
 */
public abstract class BaseFragment extends Fragment {
    protected AppCompatActivity mBaseActivity;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts must be AppCompatActivity instances; any other context makes this cast throw
        // ClassCastException.
        mBaseActivity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutResourceId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for every newly created view, for example after returning from the back stack. It
        // gets whatever getArguments returns, which is null when no arguments were set.
        initData(getArguments());
        initView();
        setListener();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super nulls the bound view fields, so the fragment keeps no destroyed
        // views. The null check covers a view that was never created.
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int setLayoutResourceId();

    protected abstract void initData(Bundle arguments);

    protected abstract void initView();

    protected abstract void setListener();

    public void showToast(String msg) {
        Toast.makeText(mBaseActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
