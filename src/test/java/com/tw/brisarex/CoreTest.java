package com.tw.brisarex;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.ucm.UcmManager;
import com.tw.brisarex.ui.ComicApplication;
import com.tw.brisarex.utils.ComicCaculateTree;
import com.tw.brisarex.utils.NormalTool;
import com.tw.brisarex.utils.OkHttpResultCallback;
import com.tw.brisarex.utils.OkHttpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import static com.tw.brisarex.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /** Posts through the app's own client and gives the decrypted answer, or the error. */
    private static Object post(String url, HashMap<String, String> params) {
        AtomicReference<Object> result = new AtomicReference<>();
        OkHttpUtil.getInstance().postAsync(url, new OkHttpResultCallback() {
            @Override
            public void onError(Call call, Exception e) {
                assertTrue(Looper.getMainLooper().isCurrentThread());
                result.set(e);
            }

            @Override
            public void onResponse(byte[] response) {
                assertTrue(Looper.getMainLooper().isCurrentThread());
                try {
                    result.set(ComicCaculateTree.decrypt(new String(response, StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    result.set(e);
                }
            }
        }, params);
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void serverAnswerDecryptsToItsJson() throws Exception {
        JSONObject answer = JSON.parseObject((String) post(Constant.PUBLISH_SERVER, NormalTool.generateParams("cartoon.getmenu")));
        assertEquals(200, answer.getIntValue("code"));
        assertEquals("热血", answer.getJSONArray("data").getJSONObject(0).getString("name"));
        assertNull(ComicCaculateTree.decrypt("bm90IGVuY3J5cHRlZA=="));
    }

    @Test
    public void paramsKeepDeviceIdAndCarryTheSignedInUser() {
        HashMap<String, String> first = NormalTool.generateParams("cartoon.getmenu");
        assertFalse(first.get("deviceId").isEmpty());
        assertFalse(first.containsKey("params[token]"));
        TestApp.signIn("reader");
        HashMap<String, String> second = NormalTool.generateParams("user.listfav");
        assertEquals(first.get("deviceId"), second.get("deviceId"));
        assertEquals("reader", second.get("params[username]"));
        assertEquals(ComicApplication.getmUserBeen().getToken(), second.get("params[token]"));
        assertEquals(32, NormalTool.encryptionMD5("abc".getBytes()).length());
    }

    @Test
    public void configsComeFromServerAndAreKept() throws Exception {
        assertEquals("", UcmManager.getInstance().getConfig("no_such_key"));
        assertEquals("3000", UcmManager.getInstance().getConfig("splash_time"));
        TestApp.server.stop();
        UcmManager.getInstance().init(ComicApplication.getContext());
        waitFor(() -> true);
        assertEquals("3000", UcmManager.getInstance().getConfig("splash_time"));
    }

    @Test
    public void postToNothingEndsInOnError() throws Exception {
        Object result = post("http://127.0.0.1:" + TestApp.closedPort() + "/", NormalTool.generateParams("cartoon.getmenu"));
        assertNotNull(result);
        assertTrue(result instanceof Exception);

        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", ex -> {
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        failing.start();
        try {
            result = post("http://127.0.0.1:" + failing.getAddress().getPort() + "/", NormalTool.generateParams("cartoon.getmenu"));
            assertTrue(result instanceof IOException);
            assertTrue(((IOException) result).getMessage().contains("503"));
        } finally {
            failing.stop(0);
        }
    }
}
