package com.tw.brisarex;

import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.ui.ComicApplication;

import java.util.function.BooleanSupplier;

import publishserver.PublishServer;

import static org.robolectric.Shadows.shadowOf;

/** The tests' application: a fresh stand-in server on a free port for each test, Fresco without native code. */
public class TestApp extends ComicApplication {
    public static PublishServer server;

    @Override
    public void onCreate() {
        try {
            if (server != null) server.stop();
            server = PublishServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Constant.PUBLISH_SERVER = server.getUrl();
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).experiment().setNativeCodeDisabled(true).build());
        waitFor(() -> !getConfigVersion().isEmpty());
    }

    private static String getConfigVersion() {
        return com.tw.brisarex.utils.SPUtil.getString("config_version", "");
    }

    /** Runs the main looper until the condition holds, 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
