/*
 * Stand-in for the Baidu TTS SDK's com.baidu.tts.aop.tts.TtsError (no package registry serves the SDK).
 */
package com.baidu.tts.aop.tts;

public class TtsError {
}
