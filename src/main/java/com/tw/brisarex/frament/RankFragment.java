/*
 * Builds a tabbed ranking screen. initData first fills the tab list from a ranking list cached in
 * SharedPreferences, or from the built-in default JSON when nothing is cached, and creates one
 * CategoryContentFragment and one title per entry. In the same pass it starts a network request
 * whose non-empty result is only written back to that cache. initView then hands the fragment and
 * title lists to a CategoryFragmentAdapter on the ViewPager, links the TabLayout to it and puts an
 * HTML-rendered TextView in each tab. Because the request is asynchronous and never touches
 * mCategoryList, the tabs shown always come from the cache read, and a newer server list takes
 * effect the next time initData runs.
 */
package com.tw.brisarex.frament;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tw.brisarex.R;
import com.tw.brisarex.adapter.CategoryFragmentAdapter;
import com.tw.brisarex.base.BaseFragment;
import com.tw.brisarex.been.BannerBeen;
import com.tw.brisarex.been.CategoryBeen;
import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.ui.ComicApplication;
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

public class RankFragment extends BaseFragment {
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

    /**
     * mFragmentList and mTitleList are parallel lists: index i of each describes the same tab, and
     * both are filled in initData in the order of mCategoryList.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private CategoryFragmentAdapter mAdapter;
    private List<CategoryBeen> mCategoryList;

    private String[] mStrings = new String[]{"全部", "爆笑", "热血", "冒险", "恐怖", "科幻", "魔幻", "玄幻", "校园", "悬疑", "推理", "萌系", "穿越", "后宫", "日本"};

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initData(Bundle arguments) {
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mCategoryList = new ArrayList<>();

        // Keeps up to three pages on each side of the current one alive, so switching among nearby
        // rank tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(3);

        // The local read must come first and is synchronous, because the loop below builds tabs
        // from mCategoryList as it stands right after it. fetchCategory's reply arrives later and
        // only updates the stored copy.
        fetchLocalCategory();
        fetchCategory();

        // Example: with the default JSON, which has four entries in data, this makes four content
        // fragments keyed by each entry's id and four titles in the same order.
        for (int i = 0; i < mCategoryList.size(); i++) {
            CategoryContentFragment fragment = CategoryContentFragment.newInstance(Integer.valueOf(mCategoryList.get(i).getId()));
            mFragmentList.add(fragment);
            mTitleList.add(mCategoryList.get(i).getName());
            // These tabs are replaced once initView calls setupWithViewPager, which rebuilds the
            // tab set from the adapter.
            mTabLayout.addTab(mTabLayout.newTab().setText(Html.fromHtml(mCategoryList.get(i).getName())));
        }
    }

    private void fetchLocalCategory(){
        //获取本地分类，先加载出来该显示的内容
        //fetch local category
        String categoryStr = loadCategoryPreference();
        ComicLog.e("localCategory:" + categoryStr);
        // Expects an object with a "data" array. The cached string is the full decrypted server
        // reply, so it has the same shape as localCate.
        JSONArray jsonArray = JSON.parseObject(categoryStr).getJSONArray("data");
        ArrayList<CategoryBeen> list = null;
        try {
            // Re-serializes the array and binds each element to a CategoryBeen.
            list = JSON.parseObject(jsonArray.toString(), new TypeReference<ArrayList<CategoryBeen>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCategoryList = list;
    }

    /**
     * Posts the "cartoon.getranks" request, built by NormalTool.generateParams, to
     * Constant.PUBLISH_SERVER. Errors are ignored, so a failed call leaves whatever is stored
     * untouched.
     */
    private void fetchCategory() {
        //获取分类
        String url = Constant.PUBLISH_SERVER;
        HashMap<String, String> params = NormalTool.generateParams("cartoon.getranks");

        OkHttpUtil.getInstance().postAsync(url, new OkHttpResultCallback() {

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(byte[] bytes) {
                try {
                    // The body is decoded as UTF-8 and passed through ComicCaculateTree.decrypt;
                    // only the decrypted text is parsed as JSON.
                    String s = new String(bytes, "utf-8");
                    s = ComicCaculateTree.decrypt(s);
                    ComicLog.e("getRank response:" + s);

                    JSONArray jsonArray = JSON.parseObject(s).getJSONArray("data");
                    ArrayList<CategoryBeen> list = JSON.parseObject(jsonArray.toString(), new TypeReference<ArrayList<CategoryBeen>>() {
                    });
                    // Only a reply whose data array holds at least one entry is cached. The whole
                    // decrypted string is stored rather than the parsed list, so
                    // fetchLocalCategory can parse it the same way as the default. Example: a
                    // reply with "data":[] is dropped, and the previous cache or localCate stays
                    // in effect.
                    if (list != null && list.size() > 0) {
                        saveCategoryPreference(s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, params);
    }

    /**
     * Writes to the "rank" preferences file under the key "category". apply() updates the
     * in-memory values at once and writes to disk in the background.
     */
    private void saveCategoryPreference(String jsonString) {
        SharedPreferences pref = ComicApplication.getContext().getSharedPreferences("rank", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("category", jsonString);
        editor.apply();
    }

    private String loadCategoryPreference() {
        SharedPreferences sp = ComicApplication.getContext().getSharedPreferences("rank", Context.MODE_PRIVATE);
        // Falls back to localCate when no reply has ever been cached. localCate is an instance
        // field initialised at construction, so it is already set when this runs even though it is
        // declared below.
        String ret = sp.getString("category", localCate);
        return ret;
    }

    /**
     * Built-in fallback in the same shape as a ranking reply: code, message, list_size and a data
     * array of four entries, each with an id and a name that become one tab.
     */
    private String localCate = "{\"code\":200,\"data\":[{\"id\":100004,\"name\":\"\\u63a8\\u8350\\u699c\",\"status\":\"1\",\"weight\":\"2000\",\"create_time\":\"2018-07-11 13:55:24\"},{\"id\":100005,\"name\":\"\\u65b0\\u4e66\\u699c\",\"status\":1,\"weight\":\"1999\",\"create_time\":\"2018-07-11 13:55:24\"},{\"id\":100002,\"name\":\"\\u6536\\u85cf\\u699c\",\"status\":1,\"weight\":\"1998\",\"create_time\":\"2018-07-11 13:55:24\"},{\"id\":100003,\"name\":\"\\u5b8c\\u672c\\u699c\",\"status\":1,\"weight\":\"1997\",\"create_time\":\"2018-07-11 13:55:24\"}],\"message\":\"OK\",\"list_size\":20}";

    @Override
    protected void initView() {
        try {
            // Relies on initData having filled mFragmentList and mTitleList; the adapter receives
            // those same list objects.
            mAdapter = new CategoryFragmentAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            // Each tab gets a plain TextView holding the HTML-rendered title, matched by index
            // with mTitleList.
            for (int i = 0; i < mAdapter.getCount(); i++) {
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                TextView textView = new TextView(mBaseActivity);
                textView.setText(Html.fromHtml(mTitleList.get(i)));
                tab.setCustomView(textView);
            }


            //根据需要是否显示bannner
            String bannerStr = SPUtil.getString("banner_info", "");
            // With no stored "banner_info" string the method stops here, and the banner views keep
            // their layout visibility.
            if (TextUtils.isEmpty(bannerStr)) {
                return;
            }

            // A stored value is parsed into mBannerList as a list of BannerBeen, after which both
            // banner views are hidden.
            mBannerList = JSON.parseObject(bannerStr, new TypeReference<ArrayList<BannerBeen>>() {
            });

            banner_area.setVisibility(View.GONE);
            mFlyBanner.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ArrayList<BannerBeen> mBannerList=null;


    @Override
    protected void setListener() {

    }

    /**
     * Requests "common.getpayurl". On a code 200 reply with a non-empty data.url, it passes the
     * url through NormalTool.GenerateChongzhiUrl and opens CommonActivity with the result under
     * "comicItemUrl", for a result with request code 0.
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

                        // The launch is posted through runOnUiThread so it happens on the main
                        // thread, whatever thread delivers the callback.
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String finalUrl = NormalTool.GenerateChongzhiUrl(url);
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
