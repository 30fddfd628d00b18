package com.project.huibinzang.util;

import java.util.Date;

public class DateUtil {

    /**
     * Time left from now until end, as days, hours and minutes, for example "1天2小时3分钟".
     * Returns "-1" when end has passed.
     */
    public static String calTime(Date end, Date now) {
        long diff = end.getTime() - now.getTime();
        if (diff < 0) {
            return "-1";
        }
        long minutes = diff / (60 * 1000);
        return (minutes / (24 * 60)) + "天" + (minutes / 60 % 24) + "小时" + (minutes % 60) + "分钟";
    }
}
