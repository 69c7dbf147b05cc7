package com.tw.brisarex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.ui.ComicApplication;
import com.tw.brisarex.ui.LoginActivity;
import com.tw.brisarex.utils.SPUtil;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import publishserver.PublishServer;

import static org.robolectric.Shadows.shadowOf;

/** The tests' application and helper: a fresh stand-in server on a free port for each test, Fresco without native code. */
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
        setmUserBeen(null); // a new process starts signed out
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).experiment().setNativeCodeDisabled(true).build());
        waitFor(() -> !SPUtil.getString("config_version", "").isEmpty());
    }

    /** Runs the main looper until the condition holds, 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Runs the main looper for a while, to let replies already on their way arrive. */
    public static void idle(long millis) {
        long until = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** A loopback port that nothing listens on. */
    public static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that this one started, checked by class. */
    public static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
        }
        return intent;
    }

    public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    public static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    /** Lays the list out at the given height and reads each row's tv_title. */
    public static List<String> titles(RecyclerView rv, int height) {
        layout(rv, height);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    public static List<String> titles(RecyclerView rv) {
        return titles(rv, 8000);
    }

    /** Signs in through LoginActivity. */
    public static void signIn(String name) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.et_username)).setText(name);
        ((TextView) login.findViewById(R.id.et_password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> getmUserBeen() != null);
    }
}
