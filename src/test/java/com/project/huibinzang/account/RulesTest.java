/*
 * Robolectric tests for the helpers the account screens use. SharedPreUtils stores typed values
 * under string keys. InputCheck accepts or rejects password, mobile and email input.
 * DateUtil.calTime turns the gap between two dates into days, hours and minutes. RegionPicker
 * loads a province, city and county tree from the seeded backend and reports the user's pick. The
 * picker tests seed AppRun's backend, show the picker, settle pending work, then read what the
 * listener heard.
 */
package com.project.huibinzang.account;

import android.app.Activity;
import android.widget.ListView;

import com.project.huibinzang.AppRun;
import com.project.huibinzang.util.DateUtil;
import com.project.huibinzang.util.InputCheck;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.RegionPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.qqtheme.framework.a.b_2;
import cn.qqtheme.framework.a.c_2;
import cn.qqtheme.framework.a.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the account screens rest on: preferences, input checks, dates, the region picker. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void preferencesKeepEachTypeUntilCleared() {
        SharedPreUtils prefs = SharedPreUtils.getInstance();
        prefs.saveValue("login_mobile", "13800000000");
        prefs.saveValue("isAutoLogin", true);
        prefs.saveValue("liveVideoOpen", 1);
        // Clearing one key drops only that entry; the string and int written beside it must still
        // read back.
        prefs.clearData("isAutoLogin");

        assertEquals("13800000000", prefs.getValue("login_mobile", ""));
        assertEquals(1, (int) prefs.getValue("liveVideoOpen", 0));
        // The cleared key falls back to the supplied default, false, not the true saved above.
        assertFalse(prefs.getValue("isAutoLogin", false));
        // A key never written yields whatever default the caller passes.
        assertEquals("none", prefs.getValue("loginToken", "none"));
    }

    @Test
    public void inputChecksTakeWellFormedInputOnly() {
        // Taken together, these asserts reject an empty password, one of five characters, one of
        // seventeen, and one with a space, while seven plain characters pass.
        assertTrue(InputCheck.isPasswd("secret1"));
        assertFalse(InputCheck.isPasswd(""));
        assertFalse(InputCheck.isPasswd("12345"));
        assertFalse(InputCheck.isPasswd("12345678901234567"));
        assertFalse(InputCheck.isPasswd("sec ret1"));
        assertTrue(InputCheck.isMobileNO("13800000000"));
        assertFalse(InputCheck.isMobileNO(""));
        // A wrong second digit, or ten digits instead of eleven, fails the mobile check.
        assertFalse(InputCheck.isMobileNO("12800000000"));
        assertFalse(InputCheck.isMobileNO("1380000000"));
        assertTrue(InputCheck.isEmail("li.si@example.com"));
        assertFalse(InputCheck.isEmail(""));
        // An address needs a dotted domain after the @ and no space before it.
        assertFalse(InputCheck.isEmail("li.si@example"));
        assertFalse(InputCheck.isEmail("li si@example.com"));
    }

    @Test
    public void timeLeftReadsDaysHoursMinutesOrExpired() {
        // Only differences from this fixed instant matter, so results do not depend on when the
        // test runs.
        Date now = new Date(1_600_000_000_000L);
        long minute = 60_000L;

        // Worked case: 24*60 + 2*60 + 3 = 1563 minutes ahead, which calTime splits back into 1
        // day, 2 hours and 3 minutes.
        assertEquals("1天2小时3分钟", DateUtil.calTime(new Date(now.getTime() + (24 * 60 + 2 * 60 + 3) * minute), now));
        // 59 seconds is under a minute, so every field reads zero rather than rounding up.
        assertEquals("0天0小时0分钟", DateUtil.calTime(new Date(now.getTime() + 59_000L), now));
        // A deadline even one millisecond in the past gives the string -1 instead of a duration.
        assertEquals("-1", DateUtil.calTime(new Date(now.getTime() - 1), now));
    }

    /**
     * JSON for a leaf area with no children, filled with an id and a name through String.format.
     */
    static final String COUNTY = "{\"areaId\": \"%s\", \"areaName\": \"%s\"}";

    /** Shows a region picker over the seeded tree; the list gets what its listener hears. */
    static List<String> regionPicker(String seed) throws Exception {
        // The backend is seeded before the picker exists, so any request it makes is answered from
        // this seed.
        AppRun.backend(seed);
        final List<String> heard = new ArrayList<>();
        RegionPicker picker = new RegionPicker(Robolectric.setupActivity(Activity.class), 0);
        picker.setSelectionListener(new RegionPicker.SelectionListener() {
            @Override
            public void onRegionSelected(i province, b_2 city, c_2 county) {
                // Province, city and county names are joined with the county id, so one string
                // checks the whole chosen path.
                heard.add(province.getAreaName() + city.getAreaName() + county.getAreaName() + county.getAreaId());
            }

            @Override
            public void onInitFailed() {
                heard.add("failed");
            }
        });
        picker.show();
        // Lets pending work run so the listener has been called before the caller inspects heard.
        AppRun.settle(0);
        return heard;
    }

    @Test
    public void regionPickerOffersWholeRegionsAndReportsTheChoice() throws Exception {
        // The seed has three top-level entries: one province with one city, one entry with no
        // children, and one province with two cities, the second of which holds two counties.
        List<String> heard = regionPicker("{\"system/get/all/province/to/area/unified/structure\": ["
                + "{\"areaId\": \"11\", \"areaName\": \"北京\", \"children\": [{\"areaId\": \"1101\", \"areaName\": \"北京市\", \"children\": ["
                + String.format(COUNTY, "110101", "东城区") + "]}]}," + String.format(COUNTY, "99", "无城市") + ","
                + "{\"areaId\": \"44\", \"areaName\": \"广东\", \"children\": [{\"areaId\": \"4401\", \"areaName\": \"广州\", \"children\": ["
                + String.format(COUNTY, "440103", "荔湾区") + "]}, {\"areaId\": \"4403\", \"areaName\": \"深圳\", \"children\": ["
                + String.format(COUNTY, "440303", "罗湖区") + "," + String.format(COUNTY, "440304", "福田区") + "]}]}]}");
        ListView provinces = RegisterTest.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                ListView.class, new ArrayList<ListView>()).get(0);
        // Only two provinces are offered; the childless entry is left out.
        assertEquals("[北京, 广东]", AppRun.texts(provinces).toString());

        // Index 1 at each level picks the second province, its second city and that city's second
        // county, giving id 440304.
        RegisterTest.pick(1, 1, 1);
        assertEquals("[广东深圳福田区440304]", heard.toString());
    }

    @Test
    public void regionPickerReportsAMissingTree() throws Exception {
        // A seed without the region path makes the picker call onInitFailed instead of reporting a
        // selection.
        assertEquals("[failed]", regionPicker("{}").toString());
    }
}
