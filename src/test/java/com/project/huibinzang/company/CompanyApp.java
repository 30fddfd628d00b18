package com.project.huibinzang.company;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.R;

import java.io.IOException;

/**
 * The app from its start (SplashActivity with a stored login of a verified account, isAuth 2)
 * to MainActivity's company tab, and the taps the company jobs need.
 */
final class CompanyApp {

    private CompanyApp() {
    }

    /** Serves the seed beside the start's records and opens the company tab of MainActivity. */
    static Activity companyTab(String seed) throws IOException {
        Activity main = AppRun.main("{\"system/unsecured/start/loading/data\": {\"splashAdvList\": []}, \"auth/check/login\": \"token\","
                + " \"account/get/account/detail\": {\"accountId\": 1001, \"isAuth\": 2}" + (seed.isEmpty() ? "" : ", " + seed) + "}");
        AppRun.click(main.findViewById(R.id.main_company));
        return main;
    }

    /** Opens the screen of the company tab's service tile (0 search, 1 requirements, 2 recruitment). */
    static Activity tile(String seed, int position) throws IOException {
        AppRun.tap(companyTab(seed).findViewById(R.id.rv_server), position);
        return AppRun.next();
    }

    /** The list of the pager's current page. */
    static RecyclerView pageList(View pager) {
        ViewPager viewPager = (ViewPager) pager;
        return ((FragmentPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem()).getView().findViewById(R.id.recyclerView);
    }

    /** The first web view under root, or null. */
    static android.webkit.WebView webView(View root) {
        if (root instanceof android.webkit.WebView) {
            return (android.webkit.WebView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            android.webkit.WebView found = webView(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view under root that shows the text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
