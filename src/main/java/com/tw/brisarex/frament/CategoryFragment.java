/*
 * Shows the category screen: a tab strip over a ViewPager with one child fragment per menu
 * category, plus an optional banner above it. initData requests the menu from the server. The
 * response is decrypted and saved to SharedPreferences when it holds at least one category, and
 * the tabs are then always rebuilt from that saved copy, so a failed or empty request still shows
 * the last good menu. initView builds the banner from JSON cached under banner_info. A banner
 * click dispatches on forward_type to a web page, a system intent, a comic, a clipboard copy or
 * the payment flow in beginChongzhi.
 */
package com.tw.brisarex.frament;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tw.brisarex.R;
import com.tw.brisarex.adapter.CategoryFragmentAdapter;
import com.tw.brisarex.base.BaseFragment;
import com.tw.brisarex.been.BannerBeen;
import com.tw.brisarex.been.CategoryBeen;
import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.ucm.UcmManager;
import com.tw.brisarex.ui.ComicApplication;
import com.tw.brisarex.ui.ComicItemActivity;
import com.tw.brisarex.ui.ComicWebViewActivity;
import com.tw.brisarex.ui.CommonActivity;
import com.tw.brisarex.ui.LoginActivity;
import com.tw.brisarex.utils.ComicCaculateTree;
import com.tw.brisarex.utils.ComicLog;
import com.tw.brisarex.utils.NormalTool;
import com.tw.brisarex.utils.OkHttpResultCallback;
import com.tw.brisarex.utils.OkHttpUtil;
import com.tw.brisarex.utils.SPUtil;
import com.tw.brisarex.view.FlyBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CategoryFragment extends BaseFragment {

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
     * mFragmentList and mTitleList grow in step with the tabs, one entry per category, and are
     * handed to the adapter together, so index i in each refers to the same category.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private CategoryFragmentAdapter mAdapter;
    /**
     * fetchLocalCategory replaces this list wholesale with the one parsed from the saved menu. The
     * empty list created in initData remains only if that parse never runs.
     */
    private List<CategoryBeen> mCategoryList;

    /**
     * Stays null until initView finds non-empty banner JSON in SPUtil.
     */
    ArrayList<BannerBeen> mBannerList = null;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initData(Bundle arguments) {

        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mCategoryList = new ArrayList<>();

        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby category tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(3);
        fetchCategory();
    }

    private void fetchLocalCategory() {

        // Reads the full decrypted response saved by saveCategoryPreference and parses only its
        // data array, which is the same shape fetchCategory parsed from the network.
        String categoryStr = loadCategoryPreference();
        ComicLog.e("localCategory:"+categoryStr);
        JSONObject categoryObj = JSON.parseObject(categoryStr);            //String -> JSONObject
        JSONArray jsonArray = categoryObj.getJSONArray("data");
        ArrayList<CategoryBeen> list = JSON.parseObject(jsonArray.toString(), new TypeReference<ArrayList<CategoryBeen>>() {
        });
        mCategoryList = list;
    }

    /**
     * The request is asynchronous and all tab building happens in the callback, so the pager has
     * no adapter until a response or an error arrives.
     */
    private void fetchCategory() {
        String url = Constant.PUBLISH_SERVER;

        HashMap<String,String> params = NormalTool.generateParams("cartoon.getmenu");

        OkHttpUtil.getInstance().postAsync(url, new OkHttpResultCallback() {
            @Override
            public void onError(Call request, Exception e) {
                showToast(mBaseActivity.getString(R.string.jiazaishibai_name));
                onResponse(null);    //请求失败时沿用保存的菜单
            }

            @Override
            public void onResponse(byte[] response) {
                try {

                    // onError passes null here, which skips parsing and saving and goes straight
                    // to the cached menu.
                    if (response != null) {
                        String response1 = new String(response, "utf-8");
                        // The body is decoded as UTF-8 and then decrypted; the JSON parse below
                        // works on the decrypted text.
                        response1 = ComicCaculateTree.decrypt(response1);
                        ComicLog.e("getCategoryComic response:" + response1);

                        JSONObject categoryObj = JSON.parseObject(response1);            //String -> JSONObject
                        JSONArray jsonArray = categoryObj.getJSONArray("data");
                        String jsonStr = jsonArray.toString();
                        ArrayList<CategoryBeen> list = JSON.parseObject(jsonStr,
                                        new TypeReference<ArrayList<CategoryBeen>>() {});

                        // Saves the whole decrypted response rather than just the list, and only
                        // when it has at least one category, so an empty menu never overwrites a
                        // good cached one. If the parse above throws, the catch ends the method,
                        // and both saving and tab building are skipped.
                        if (list != null && list.size() > 0) saveCategoryPreference(response1);
                    }

                    // Tabs are always built from the cached menu, so an empty response falls back to the last saved one
                    fetchLocalCategory();

                    // Builds one fragment, one title and one tab per category, in menu order.
                    for (int i = 0; i < mCategoryList.size(); i++) {
                        Fragment fragment;

                        // A category with a non-empty sec_menu gets a SecondCategoryFragment for
                        // its sub-menu. Otherwise its id is parsed into an int for a
                        // CategoryContentFragment: id "12" gives 12. An id that is not a number
                        // throws, and the catch ends the loop before any adapter is set.
                        if (mCategoryList.get(i).getSec_menu() != null && mCategoryList.get(i).getSec_menu().size() > 0) {
                            fragment = SecondCategoryFragment.newInstance(mCategoryList.get(i).getSec_menu());
                        } else {
                            fragment = CategoryContentFragment.newInstance(Integer.valueOf(mCategoryList.get(i).getId()));
                        }

                        mFragmentList.add(fragment);
                        mTitleList.add(mCategoryList.get(i).getName());
                        // Names pass through Html.fromHtml, so markup or entities in a category
                        // name are rendered rather than shown literally.
                        mTabLayout.addTab(mTabLayout.newTab().setText(Html.fromHtml(mCategoryList.get(i).getName())));
                    }

                    // The adapter is built only after the loop, from the completed lists.
                    // getChildFragmentManager makes this fragment the owner of the category pages.
                    mAdapter = new CategoryFragmentAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
                    mViewPager.setAdapter(mAdapter);
                    // Called after setAdapter so the tab layout is linked to a pager that already
                    // has its pages.
                    mTabLayout.setupWithViewPager(mViewPager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, params);
    }

    /**
     * Writes under the key category in a private preferences file also named category. apply
     * writes to disk in the background but updates the in-memory value at once, so
     * fetchLocalCategory, called right after, sees the new text.
     */
    private void saveCategoryPreference(String jsonString) {
        SharedPreferences sharedPreferences = ComicApplication.getContext().getSharedPreferences("category",
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("category", jsonString);
        editor.apply();
    }

    private String loadCategoryPreference() {

        SharedPreferences loadedPrefs = ComicApplication.getContext().getSharedPreferences(
                        "category", Context.MODE_PRIVATE);
        // Returns an empty string when nothing has been saved yet, so a first request that fails
        // or returns no categories leaves the screen without tabs.
        String loadedText = loadedPrefs.getString("category", "");
        return loadedText;
    }

    @Override
    protected void initView() {

        try {
            String bannerStr = SPUtil.getString("banner_info", "");
            if (TextUtils.isEmpty(bannerStr)) return;

            mBannerList = JSON.parseObject(bannerStr,
                            new TypeReference<ArrayList<BannerBeen>>() {
                            });

            if (mBannerList != null && mBannerList.size() > 0 && !UcmManager.isTest) {
                List<String> bigPics = new ArrayList<>();
                List<String> descs = new ArrayList<>();
                final List<BannerBeen> shownList = new ArrayList<>();    //显示出来的banner，与点击位置一一对应

                // Skips null entries and entries without an image or a forward target. bigPics and
                // shownList are filled together, so banner position n maps to shownList.get(n).
                // With entries [A, B without an image, C], the banner shows A and C at positions 0
                // and 1.
                for (BannerBeen been : mBannerList) {
                    if (been == null) continue;
                    if (TextUtils.isEmpty(been.getBanner_img()) || TextUtils.isEmpty(been.getBanner_forward()))
                        continue;
                    bigPics.add(been.getBanner_img());
                    shownList.add(been);
                }

                banner_area.setVisibility(View.VISIBLE);
                mFlyBanner.setVisibility(View.VISIBLE);
                mFlyBanner.setImagesUrl(bigPics);
                mFlyBanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Any forward_type outside the handled values does nothing. An exception
                        // inside is printed and the click is ignored.
                        try {

                            BannerBeen been = shownList.get(position);
                            ComicLog.e("BBBBB", been.toString());

                            if (been == null) return;
                            String type = been.getForward_type();    //1: web  2: 系统  3: 漫画 4:文字  5:支付
                            if (type.equals("1")) {
                                Intent intent = new Intent(mBaseActivity, ComicWebViewActivity.class);
                                intent.putExtra("comicItemUrl", been.getBanner_forward());
                                startActivity(intent);
                            } else if (type.equals("2")) {
                                // The forward value is parsed as a URI and handed to the system
                                // with ACTION_VIEW, so whichever app handles that URI opens it.
                                Uri uri = Uri.parse(been.getBanner_forward());
                                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                startActivity(intent);
                            } else if (type.equals("3")) {
                                Intent intent = new Intent(mBaseActivity, ComicItemActivity.class);
                                intent.putExtra("comicItemUrl", been.getBanner_forward());
                                startActivity(intent);
                            } else if (type.equals("4")) {
                                String msg = been.getBanner_forward();
                                ComicLog.e("BBBBB", "msg:" + msg);
                                // Splits on @@@ and pads or cuts the result to two parts: "A@@@B"
                                // gives [A, B], "A" gives [A, null], and "A@@@B@@@C" drops C. The
                                // first part is copied to the clipboard and the second is opened
                                // as a URI. Each step is skipped when its part is empty or null.
                                String result[] = Arrays.copyOf(msg.split("@@@"), 2);    //没有@@@时第二段为空
                                ComicLog.e("BBBBB", "result[0]:" + result[0]);
                                ComicLog.e("BBBBB", "result[1]:" + result[1]);
                                if (!TextUtils.isEmpty(result[0])) {
                                    ClipboardManager mClipboardManager = (ClipboardManager) mBaseActivity
                                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                                    mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, result[0]));
                                }

                                if (!TextUtils.isEmpty(result[1])) {
                                    Uri uri = Uri.parse(result[1]);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    mBaseActivity.startActivity(intent);
                                }
                            } else if (type.equals("5")) {
                                // Logged-in users go straight to payment. Others are sent to
                                // LoginActivity for a result with request code 0 and a slide-in
                                // animation.
                                if (ComicApplication.getmUserBeen() != null) {
                                    beginChongzhi();
                                } else {
                                    Intent intent = new Intent(mBaseActivity, LoginActivity.class);
                                    startActivityForResult(intent, 0);
                                    mBaseActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Closing hides the banner for this view only. Nothing is saved, so the banner is
                // rebuilt the next time initView runs.
                banner_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        banner_area.setVisibility(View.GONE);
                        mFlyBanner.setVisibility(View.GONE);
                    }
                });
            } else {
                banner_area.setVisibility(View.GONE);
                mFlyBanner.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * Fetches the payment page address and opens it in CommonActivity for a result with request
     * code 0. A failed request does nothing, and a response without code 200 or without a
     * non-empty data.url is ignored.
     */
    private void beginChongzhi() {

        HashMap<String,String> params = NormalTool.generateParams("common.getpayurl");
        ComicLog.e("common.getpayurl params:"+params.toString());
        OkHttpUtil.getInstance().postAsync(Constant.PUBLISH_SERVER, new OkHttpResultCallback() {
            @Override
            public void onError(Call request, Exception e) {
            }

            @Override
            public void onResponse(byte[] response) {
            try {
                // The body is decoded and decrypted the same way as the category menu.
                String response1 = new String(response, "utf-8");
                response1 = ComicCaculateTree.decrypt(response1);
                ComicLog.e("common.getpayurl  response:" + response1);

                JSONObject jsonObj = JSON.parseObject(response1);

                // getInteger returns an Integer, so a response with no code field throws on
                // unboxing and ends in the catch below.
                int code = jsonObj.getInteger("code");
                if (code != 200) return;

                jsonObj = jsonObj.getJSONObject("data");
                if (jsonObj != null) {
                    String url = jsonObj.getString("url");
                    if (!TextUtils.isEmpty(url)) {

                        // The activity start is posted to the UI thread, so it does not depend on
                        // which thread delivers this callback. The address is first passed through
                        // NormalTool.GenerateChongzhiUrl.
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
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }}, params);
    }
}
