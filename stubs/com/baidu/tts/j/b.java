/*
 * Stand-in for the Baidu TTS SDK's com.baidu.tts.j.b (no package registry serves the SDK):
 * the life-cycle interface that com.baidu.tts.h.b.b implements.
 */
package com.baidu.tts.j;

import com.baidu.tts.aop.tts.TtsError;

public interface b {
    void c();

    void d();

    void e();

    TtsError b();

    void f();
}
