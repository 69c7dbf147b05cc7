/*
 * Keeps app-wide identity values and refreshes configuration sent by the server. init, called from
 * ComicApplication.onCreate, reads the version code, the version name and the value from
 * NormalTool.getSignMd5Str into static fields. It then posts an asynchronous config request. The
 * reply is decrypted and parsed, and each config entry is stored in SPUtil, where getConfig later
 * reads it by key. The stored config_version goes out with each request and is replaced by the one
 * in the reply.
 */
package com.tw.brisarex.ucm;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tw.brisarex.been.UcmBean;
import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.utils.ComicCaculateTree;
import com.tw.brisarex.utils.ComicLog;
import com.tw.brisarex.utils.NormalTool;
import com.tw.brisarex.utils.OkHttpResultCallback;
import com.tw.brisarex.utils.OkHttpUtil;
import com.tw.brisarex.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * @desc 应用标识及服务器下发的配置，保存在SPUtil中
 */
public class UcmManager {
    public static final String CONFIG_AD_OPEN_1 = "ad_open";
    public static final String CONFIG_AD_SWITCH_1 = "ad_switch";
    private static final String CONFIG_VERSION = "config_version";

    public static int APP_VERSION_CODE = 0;
    public static String APP_VERSION_NAME = "";
    public static String MD5SIGN = "";
    public static String CHANNEL = "brisarex";
    public static boolean isFanTi = false;
    public static boolean isTest = false;
    public static boolean isRou = false;

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final UcmManager sInstance = new UcmManager();

    public static UcmManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        APP_VERSION_CODE = NormalTool.getVersionCode(context);
        APP_VERSION_NAME = NormalTool.getVersionName(context);
        MD5SIGN = NormalTool.getSignMd5Str(context);
        fetchConfigs();
    }

    public String getConfig(String key) {
        // Values written by fetchConfigs are read here. Until a reply has been stored, a key falls
        // back to the default passed in this call.
        return SPUtil.getString(key, "");
    }

    private void fetchConfigs() {
        HashMap<String, String> params = NormalTool.generateParams("common.getconfigs");
        // The version stored from the previous reply is sent with this request.
        params.put("params[config_version]", getConfig(CONFIG_VERSION));
        OkHttpUtil.getInstance().postAsync(Constant.PUBLISH_SERVER, new OkHttpResultCallback() {
            @Override
            public void onError(Call call, Exception e) {
                ComicLog.e("getconfigs error:" + e.getMessage());
            }

            @Override
            public void onResponse(byte[] response) {
                try {
                    // The response bytes are read as UTF-8 text and passed through
                    // ComicCaculateTree.decrypt before being parsed as a UcmBean.
                    String json = ComicCaculateTree.decrypt(new String(response, "utf-8"));
                    UcmBean bean = JSON.parseObject(json, UcmBean.class);
                    UcmBean.UcmDataBean data = bean.getData();
                    // A reply without data or configs leaves every stored value as it was.
                    if (data == null || data.getConfigs() == null) return;
                    for (Map.Entry<String, String> e : data.getConfigs().entrySet()) {
                        SPUtil.put(e.getKey(), e.getValue());
                    }
                    // The version is written after all the entries. If storing an entry throws,
                    // the old version is kept and goes out with the next request.
                    if (!TextUtils.isEmpty(data.getConfig_version())) SPUtil.put(CONFIG_VERSION, data.getConfig_version());
                } catch (Exception e) {
                    // Any exception in decoding, parsing or storing ends the processing here;
                    // entries already stored stay stored.
                    e.printStackTrace();
                }
            }
        }, params);
    }
}
