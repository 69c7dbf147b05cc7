/*
 * Hosts four fragment pages in a ViewPager with matching tabs, plus a search icon that opens
 * SearchActivity. initView hands the fragment list built in initData to the pager adapter,
 * together with the titles from the main_tabs array, so it relies on initData having run first.
 */
package com.tw.brisarex.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.tw.brisarex.R;
import com.tw.brisarex.adapter.CategoryFragmentAdapter;
import com.tw.brisarex.base.BaseToolbarActivity;
import com.tw.brisarex.frament.CategoryFragment;
import com.tw.brisarex.frament.HistoryFragment;
import com.tw.brisarex.frament.RankFragment;
import com.tw.brisarex.frament.ShoucangFragment;
import com.tw.brisarex.utils.NormalTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc 首页：分类、排行、收藏、历史四个页面及搜索入口
 */
public class MainActivity extends BaseToolbarActivity {
    @BindView(R.id.main_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.main_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    /**
     * Filled in initData in the order the pages appear in the tabs.
     */
    private List<Fragment> mFragmentList;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new CategoryFragment());
        mFragmentList.add(new RankFragment());
        mFragmentList.add(new ShoucangFragment());
        mFragmentList.add(new HistoryFragment());
        // Runs on every initData call, so each new instance of this screen reports a launch.
        NormalTool.reportLaunchApp(this);
    }

    @Override
    protected void initView() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setTitle(getString(R.string.app_name));
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.main_tabs));
        // A limit equal to the page count, 4 here, keeps every page's fragment alive while
        // switching tabs instead of rebuilding it.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(new CategoryFragmentAdapter(getSupportFragmentManager(), mFragmentList, titles));
        // Linked after the adapter is set, so the tabs are built from the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initListener() {
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
            }
        });
    }
}
