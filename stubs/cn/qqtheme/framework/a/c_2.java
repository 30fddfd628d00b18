/*
 * Replacement for AndroidPicker's county entity (library not served), under the name its
 * callers write.
 */
package cn.qqtheme.framework.a;

public class c_2 extends Area {

    public c_2(String areaId, String areaName) {
        super(areaId, areaName);
    }
}
