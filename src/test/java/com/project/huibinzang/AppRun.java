package com.project.huibinzang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.huibinzang.util.SharedPreUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in: the start command and the job
 * tests share it. Requests run on the calling thread (RxJava's io scheduler is made the
 * trampoline), and their answers reach the screens when the main looper is idled.
 */
public final class AppRun {

    private AppRun() {
    }

    /** Serves the seed (a JSON string or file) and points the app's base URL at it. */
    public static void backend(String seed) throws IOException {
        System.setProperty("huibinzang.baseUrl", Backend.start(seed));
        System.setProperty("oss.endpoint", "http://localhost:" + System.getProperty("huibinzang.baseUrl").replaceAll(".*:(\\d+).*", "$1"));
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.reset();
        // Activities of earlier tests stay alive: a new default event bus keeps them from this test's events.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A login stored as the login screen stores it, so the splash logs in again by itself. */
    public static void storeLogin(String mobile, String password) {
        SharedPreUtils prefs = SharedPreUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveValue("isFirstOpenApp", false);
        prefs.saveValue("isAutoLogin", true);
        prefs.saveValue("login_mobile", mobile);
        prefs.saveValue("login_pwd", password);
    }

    /** Creates, starts, resumes and focuses the activity, then lets its requests and posts finish. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
        settle(0);
        return activity;
    }

    /** Runs what is due on the main looper, after letting the clock run by millis. */
    public static void settle(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        if (millis > 0) {
            looper.idleFor(Duration.ofMillis(millis));
        }
        looper.idle();
    }

    /** The activity the app started last, launched with its intent; null if it started none. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the view and lets what it starts settle. */
    public static void click(View view) {
        view.performClick();
        settle(0);
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Saves a PNG of the activity's window as it is drawn. */
    public static void png(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
