/*
 * Shows a tab strip over a ViewPager for a list of sub-categories supplied by the caller.
 * newInstance stores the list in the fragment arguments under "sec_category", and initData reads
 * it back to create one CategoryContentFragment and one title per entry. initView then attaches
 * the adapter and links the tabs to the pager. No request is made for the list itself, so the tabs
 * match exactly what the caller passed. A stored banner string is parsed, and the banner views are
 * then hidden.
 */
package com.tw.brisarex.frament;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tw.brisarex.R;
import com.tw.brisarex.adapter.CategoryFragmentAdapter;
import com.tw.brisarex.base.BaseFragment;
import com.tw.brisarex.been.BannerBeen;
import com.tw.brisarex.been.SecondCategoryBeen;
import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.ui.CommonActivity;
import com.tw.brisarex.utils.ComicCaculateTree;
import com.tw.brisarex.utils.ComicLog;
import com.tw.brisarex.utils.NormalTool;
import com.tw.brisarex.utils.OkHttpResultCallback;
import com.tw.brisarex.utils.OkHttpUtil;
import com.tw.brisarex.utils.SPUtil;
import com.tw.brisarex.view.FlyBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SecondCategoryFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.bannerTop)
    FlyBanner mFlyBanner;

    @BindView(R.id.banner_area)
    FrameLayout banner_area;
    @BindView(R.id.banner_close)
    ImageView banner_close;

    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private CategoryFragmentAdapter mAdapter;
    private List<SecondCategoryBeen> mCategoryList;

    /**
     * This is the way to create the fragment, because initData reads its list from the
     * "sec_category" argument. The list must be non-null, since initData iterates it directly.
     */
    public static SecondCategoryFragment newInstance(ArrayList<SecondCategoryBeen> secondCategory) {
        SecondCategoryFragment fragment = new SecondCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("sec_category", secondCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_second_category;
    }

    @Override
    protected void initData(Bundle arguments) {
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mCategoryList = new ArrayList<>();

        // Up to three pages on each side of the current one stay alive instead of being recreated.
        mViewPager.setOffscreenPageLimit(3);
        // Replaces the empty list created above with the caller's list, whose order becomes the
        // tab order. Example: two entries give two pages and two titles at indices 0 and 1.
        ArrayList<SecondCategoryBeen> list = arguments.getParcelableArrayList("sec_category");
        mCategoryList = list;
        for (int i = 0; i < mCategoryList.size(); i++) {
            CategoryContentFragment fragment = CategoryContentFragment.newInstance(Integer.valueOf(mCategoryList.get(i).getId()));
            mFragmentList.add(fragment);
            mTitleList.add(mCategoryList.get(i).getName());
            // setupWithViewPager in initView later rebuilds the tabs from the adapter. No custom
            // view is set there, so the rebuilt tabs take their text from the adapter.
            mTabLayout.addTab(mTabLayout.newTab().setText(Html.fromHtml(mCategoryList.get(i).getName())));
        }
    }

    @Override
    protected void initView() {
        try {

            // Needs initData to have run first, since the adapter receives the lists it filled.
            mAdapter = new CategoryFragmentAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            //根据需要是否显示bannner
            String bannerStr = SPUtil.getString("banner_info", "");
            // With no stored "banner_info" string, setup ends here and the banner views keep their
            // layout visibility.
            if (TextUtils.isEmpty(bannerStr)) {
                return;
            }

            // A stored value is parsed into mBannerList, and both banner views are then set to
            // GONE.
            mBannerList = JSON.parseObject(bannerStr, new TypeReference<ArrayList<BannerBeen>>() {
            });

            banner_area.setVisibility(View.GONE);
            mFlyBanner.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ArrayList<BannerBeen> mBannerList = null;

    @Override
    protected void setListener() {

    }

    /**
     * Asks the server for a payment URL. On a code 200 reply with a non-empty data.url, it builds
     * the final URL with NormalTool.GenerateChongzhiUrl and opens CommonActivity for a result,
     * passing the URL under "comicItemUrl".
     */
    private void beginChongzhi() {
        //配置预支付数据
        HashMap<String, String> params = NormalTool.generateParams("common.getpayurl");

        ComicLog.e("common.getpayurl params:" + params.toString());
        OkHttpUtil.getInstance().postAsync(Constant.PUBLISH_SERVER, new OkHttpResultCallback() {

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(byte[] bytes) {
                try {
                    String s = new String(bytes, "utf-8");
                    s = ComicCaculateTree.decrypt(s);
                    ComicLog.e("common.getpayurl  response:" + s);

                    final JSONObject ret = JSON.parseObject(s);
                    if (ret.getInteger("code") != 200) {
                        return;
                    }

                    final JSONObject data = ret.getJSONObject("data");
                    if (data != null) {
                        final String url = data.getString("url");
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }

                        // The activity is started inside runOnUiThread so the launch runs on the
                        // main thread regardless of the callback's thread.
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String finalUrl =NormalTool.GenerateChongzhiUrl(url);
                                Intent intent = new Intent(mBaseActivity, CommonActivity.class);
                                intent.putExtra("comicItemUrl", finalUrl);
                                startActivityForResult(intent, 0);
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, params);
    }
}
