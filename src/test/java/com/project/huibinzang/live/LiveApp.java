package com.project.huibinzang.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.common.activity.SplashActivity;
import com.project.huibinzang.ui.homepage.fragment.HomePageFragment;
import com.project.huibinzang.ui.homepage.fragment.LiveFragment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import backend.Backend;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app from its start: SplashActivity with a stored login logs in again as 张三 (account
 * 1001) and reaches MainActivity with the live tab on (liveVideoOpen 1 in the loading data).
 */
final class LiveApp {

    static final String LOGIN = "\"system/unsecured/start/loading/data\": {\"liveVideoOpen\": 1, \"splashAdvList\": []},"
            + "\"auth/check/login\": \"token\", \"account/get/account/detail\": {\"accountId\": 1001, \"userName\": \"张三\"},";

    private LiveApp() {
    }

    /** MainActivity reached from the start, with the seed's records served beside the login's. */
    static Activity main(String seed) throws Exception {
        AppRun.backend("{" + LOGIN + seed + "}");
        AppRun.storeLogin("13800000000", "secret");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        Activity screen = AppRun.launch(SplashActivity.class, new Intent());
        for (Activity next = screen; next != null; next = AppRun.next()) {
            screen = next;
            AppRun.settle(2000);
        }
        return screen;
    }

    /**
     * From now until the next start, answers reach the main looper 100 ms after their request,
     * as over a network: a screen's window gains focus before its first answers, as on a device,
     * and a test can act as the server between a request and its answer.
     */
    static void latency() {
        Handler later = new Handler(Looper.getMainLooper());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.from(answer -> later.postDelayed(answer, 100)));
    }

    /** The home tab's live tab, opened as the user does: a tap on its tab. */
    static LiveFragment liveTab(Activity main) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppRun.settle(500);
        HomePageFragment home = fragment(((FragmentActivity) main).getSupportFragmentManager(), HomePageFragment.class);
        return fragment(home.getChildFragmentManager(), LiveFragment.class);
    }

    /** A small image file in the app's cache, as a picker hands back. */
    static String image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return file.getPath();
    }

    /** Hands the result back to the screen for the activity it started last. */
    static void answer(Activity activity, int resultCode, Intent data) {
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, data);
        AppRun.settle(0);
    }

    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The last request to the path, or null. */
    static Backend.Request last(String path) {
        Backend.Request found = null;
        for (Backend.Request request : Backend.requests()) {
            found = request.path.equals(path) ? request : found;
        }
        return found;
    }
}
