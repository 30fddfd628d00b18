package com.project.huibinzang;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.project.huibinzang.ui.common.activity.SplashActivity;
import com.project.huibinzang.util.SharedPreUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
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

    /** A seed's members for a stored login's start: user 1001 (张三) logs in again. */
    public static final String LOGIN = "\"auth/check/login\": \"token\", \"account/get/account/detail\": {\"accountId\": 1001, \"userName\": \"张三\"}";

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

    /**
     * The app from its start with a stored login, against the seed: SplashActivity and each screen
     * it leads to (MainActivity, once logged in again), each let run for three seconds; the last one.
     */
    public static Activity main(String seed) throws IOException {
        backend(seed);
        storeLogin("13800000000", "secret");
        Activity screen = launch(SplashActivity.class, new Intent());
        for (Activity next = screen; next != null; next = next()) {
            screen = next;
            settle(3000);
        }
        return screen;
    }

    /** The app's first open, against the seed: SplashActivity, then IntroActivity's start button; the login screen it opens. */
    public static Activity firstOpen(String seed) throws IOException {
        backend(seed);
        launch(SplashActivity.class, new Intent());
        settle(1500);
        click(next().findViewById(R.id.btn_start));
        return next();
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
        idle(looper);
        if (millis > 0) {
            looper.idleFor(Duration.ofMillis(millis));
        }
        idle(looper);
    }

    /** Runs the tasks due now; fails where they keep posting more, as a main thread that never idles. */
    private static void idle(ShadowLooper looper) {
        for (int tasks = 0; !looper.isIdle(); tasks++) {
            if (tasks == 10000) {
                throw new AssertionError("the main thread never idles");
            }
            looper.runOneTask();
        }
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

    /** The intent of the activity the app started last, taken from the started ones; null if none. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Hands the result back to the activity for the activity it started last, and settles. */
    public static void answer(Activity activity, int resultCode, Intent data) {
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, data);
        settle(0);
    }

    /** Types the text into the screen's edit text of the id. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Presses the confirm button of the dialog shown last. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps the list's item at the adapter position, and settles. */
    public static void tap(View list, int position) {
        click(((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView);
    }

    /** Scrolls the list to its end, so that its load-more footer asks for the next page. */
    public static void scrollToEnd(View list) {
        RecyclerView recyclerView = (RecyclerView) list;
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        settle(1000);
    }

    /** The first fragment of the type in the activity, its fragments' children searched too; null if none. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        return fragment(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    /** The first fragment of the type in the manager, its fragments' children searched too; null if none. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : fragment(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The request the app sent last. */
    public static Backend.Request last() {
        List<Backend.Request> all = Backend.requests();
        return all.get(all.size() - 1);
    }

    /** The request to the path that the app sent last, or null. */
    public static Backend.Request last(String path) {
        Backend.Request found = null;
        for (Backend.Request request : Backend.requests()) {
            found = request.path.equals(path) ? request : found;
        }
        return found;
    }

    /** Lets the app's worker threads run until it sent a request to the path (ten seconds at most), then settles; that request. */
    public static Backend.Request await(String path) throws InterruptedException {
        for (int i = 0; i < 200 && last(path) == null; i++) {
            Thread.sleep(50);
            settle(0);
        }
        settle(0);
        return last(path);
    }

    /** The request's fields of the names, in order. */
    public static List<String> fields(Backend.Request request, String... names) {
        List<String> values = new ArrayList<>();
        for (String name : names) {
            values.add(request.field(name));
        }
        return values;
    }

    /** A JSON list of the record for each number from first to last, the number put in for its %d. */
    public static String records(String record, int first, int last) {
        StringBuilder list = new StringBuilder("[");
        for (int i = first; i <= last; i++) {
            list.append(i > first ? "," : "").append(String.format(record, i));
        }
        return list.append("]").toString();
    }

    /** A file of the given bytes in the app's cache, as a picker hands one back; its path. */
    public static String file(String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[size]);
        return file.getPath();
    }

    /** The texts of the activity's window, as one string. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView()).toString();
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
