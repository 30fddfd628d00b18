package com.project.huibinzang;

import android.app.Activity;
import android.content.Intent;

import com.project.huibinzang.ui.common.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches SplashActivity under Robolectric with the backend
 * stand-in serving -Dseed, follows the app's own flow to the screen it reaches, prints that
 * screen's texts and saves a PNG of it (-Dpng). -Dlogin=mobile:password stores a login first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppRun.backend(System.getProperty("seed", "start/seed.json"));
        String login = System.getProperty("login", "");
        if (login.contains(":")) {
            AppRun.storeLogin(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        Activity screen = AppRun.launch(SplashActivity.class, new Intent());
        for (Activity next = screen; next != null; next = AppRun.next()) {
            screen = next;
            AppRun.settle(3000);
            System.out.println("== " + screen.getClass().getSimpleName());
        }
        for (String text : AppRun.texts(screen.getWindow().getDecorView())) {
            System.out.println(text);
        }
        String png = System.getProperty("png", "target/start.png");
        AppRun.png(screen, png);
        System.out.println("== saved " + png);
    }
}
