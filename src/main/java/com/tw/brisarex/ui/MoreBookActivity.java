/*
 * Shows a three-column grid of comics related to the one whose id arrives in the "cartoon_id"
 * intent extra. initData builds the empty list and adapter and sends the first request with
 * refresh flag "0". The refresh text view resends it with "1". Each async response is passed
 * through ComicCaculateTree.decrypt, parsed as JSON, and routed to getSearchComicSuccess or
 * getError, the two GetSearchComicConstract.View callbacks, which also dismiss the progress dialog
 * through ProgressDialogUtil. Tapping an item opens ComicItemActivity for the matching entry of
 * mList.
 */
package com.tw.brisarex.ui;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tw.brisarex.R;
import com.tw.brisarex.adapter.CategoryComicRvAdapter;
import com.tw.brisarex.base.BaseToolbarActivity;
import com.tw.brisarex.been.ComicBeen;
import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.constract.GetSearchComicConstract;
import com.tw.brisarex.listener.OnClickRecyclerViewListener;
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

public class MoreBookActivity extends BaseToolbarActivity implements GetSearchComicConstract.View {

    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    @BindView(R.id.tv_refresh)
    TextView mRefresh;

    /**
     * Backs the item-tap handler and is replaced as a whole by each successful response, so a
     * tapped position indexes the list last passed to updateData.
     */
    private List<ComicBeen> mList;
    private CategoryComicRvAdapter mAdapter;
    /**
     * Kept from the launch intent so the refresh button can resend the same id.
     */
    private String mCartoon_id;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_more_book;
    }

    @Override
    protected void initData() {
        // The adapter is created here because initView and initListener both use mAdapter, so it
        // must exist before they run.
        try {
            mList = new ArrayList<ComicBeen>();
            mAdapter = new CategoryComicRvAdapter();
            mAdapter.updateData(mList);
            mCartoon_id = getIntent().getStringExtra("cartoon_id");
            fetchMore(mCartoon_id, "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchMore(String cartoon_id, String refresh) {
        // Parameters start from the common set built for the "cartoon.getrelations" method, and
        // that method's own arguments are added as params[...] keys.
        HashMap<String, String> params = NormalTool.generateParams("cartoon.getrelations");
        params.put("params[cartoon_id]", cartoon_id);
        params.put("params[refresh]", refresh);
        OkHttpUtil.getInstance().postAsync(Constant.PUBLISH_SERVER, new OkHttpResultCallback() {

            @Override
            public void onError(Call call, Exception e) {
                getError(e.getMessage());
            }

            @Override
            public void onResponse(byte[] bytes) {
                try {

                    // The body is read as UTF-8 and decrypted before JSON parsing. Any failure
                    // from here on lands in the catch below, including a response without "code",
                    // whose null Integer cannot be unboxed for the comparison with 200.
                    String s = new String(bytes, "utf-8");
                    s = ComicCaculateTree.decrypt(s);
                    ComicLog.e("getCategoryComic response:" + s);
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject.getInteger("code") == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // The "data" array is re-serialized and parsed into a typed list. The
                        // anonymous TypeReference subclass keeps the ArrayList<ComicBeen> generic
                        // type available to fastjson at runtime.
                        ArrayList<ComicBeen> list = JSON.parseObject(jsonArray.toString(), new TypeReference<ArrayList<ComicBeen>>() {
                        });
                        getSearchComicSuccess(list);
                    } else {
                        // Any code other than 200 shows the server's "message" text.
                        getError(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Decoding and parsing errors show a fixed message instead of the exception
                    // text.
                    getError("数据错误");
                }
            }
        }, params);
    }

    @Override
    protected void initView() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setTitle("无最新章节");
        mRvSearch.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRvSearch.setItemAnimator(new DefaultItemAnimator());
        mRvSearch.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnRecyclerViewListener(new OnClickRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MoreBookActivity.this, ComicItemActivity.class);
                // The whole ComicBeen goes into the extra, which putExtra only accepts for
                // Serializable or Parcelable types. Its id and title are also sent as separate
                // extras.
                intent.putExtra("comicBeen", mList.get(position));
                intent.putExtra("comicItemUrl", mList.get(position).getId());
                intent.putExtra("comicItemTitle", mList.get(position).getTitle());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        mRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current list is dropped and the adapter updated before the request is resent
                // with refresh "1".
                mList = null;
                mAdapter.updateData(mList);
                fetchMore(mCartoon_id, "1");
            }
        });
    }

    @Override
    public void getSearchComicSuccess(List<ComicBeen> list) {
        ProgressDialogUtil.dismiss();
        mList = list;
        // Passing the same list object to the adapter and to mList keeps tap positions aligned
        // with what is displayed.
        mAdapter.updateData(mList);
    }

    @Override
    public void getError(String msg) {
        ProgressDialogUtil.dismiss();
        // msg is the server message, the exception message from onError, or the fixed parse-error
        // text.
        hideSoftInput();
        showToast(msg);
    }
}
