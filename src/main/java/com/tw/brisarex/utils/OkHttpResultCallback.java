/*
 * Receives HTTP results: either an error with its Call, or the raw response bytes.
 */
package com.tw.brisarex.utils;

import okhttp3.Call;

public  interface OkHttpResultCallback {
     void onError(Call call, Exception e);
     void onResponse(byte [] response);
}
