/*
 * Stand-in for the Baidu TTS SDK's com.baidu.tts.h.b.a (no package registry serves the SDK):
 * the object kept per Context; a() gives the package name of its Context, or null once it is gone.
 */
package com.baidu.tts.h.b;

import android.content.Context;

import java.lang.ref.WeakReference;

public class a {
    private final WeakReference<Context> context;

    public a(WeakReference<Context> context) {
        this.context = context;
    }

    public String a() {
        Context c = context.get();
        return c == null ? null : c.getPackageName();
    }
}
