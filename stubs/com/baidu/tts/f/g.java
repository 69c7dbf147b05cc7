/*
 * Stand-in for the Baidu TTS SDK's com.baidu.tts.f.g (no package registry serves the SDK):
 * the global property keys, each with its key from a().
 */
package com.baidu.tts.f;

public enum g {
    CTP("ctp"),
    VERSION("version");

    private final String key;

    g(String key) {
        this.key = key;
    }

    public String a() {
        return key;
    }
}
