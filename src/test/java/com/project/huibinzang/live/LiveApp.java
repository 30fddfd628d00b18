package com.project.huibinzang.live;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;
import com.project.huibinzang.ui.homepage.fragment.LiveFragment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app from its start: SplashActivity with a stored login logs in again as 张三 (account
 * 1001) and reaches MainActivity with the live tab on (liveVideoOpen 1 in the loading data).
 */
final class LiveApp {

    static final String LOGIN = "\"system/unsecured/start/loading/data\": {\"liveVideoOpen\": 1, \"splashAdvList\": []}," + AppRun.LOGIN + ",";

    private LiveApp() {
    }

    /** MainActivity reached from the start, with the seed's records served beside the login's. */
    static Activity main(String seed) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        return AppRun.main("{" + LOGIN + seed + "}");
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
        return AppRun.fragment(main, LiveFragment.class);
    }

    /** A small image file in the app's cache, as a picker hands back. */
    static String image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return file.getPath();
    }
}
