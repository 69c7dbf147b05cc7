/*
 * Supplies a ViewPager with fragments and tab titles taken from two caller-owned lists, matched by
 * position. getCount follows the fragment list only, so the title list needs at least as many
 * entries. Neither list is copied, so later changes to either list show through this adapter.
 */
package com.tw.brisarex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Html;

import java.util.List;

/**
 * @desc 标签页的各个页面及其标题
 */
public class CategoryFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    public CategoryFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.mFragmentList = fragmentList;
        this.mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each title is parsed as HTML, so markup such as <b> inside a title comes back as styled
        // text rather than literal tags.
        return Html.fromHtml(mTitleList.get(position));
    }
}
