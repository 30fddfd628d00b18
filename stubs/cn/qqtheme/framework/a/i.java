/*
 * Replacement for AndroidPicker's province entity (library not served): an area that holds its
 * cities, under the name its callers write.
 */
package cn.qqtheme.framework.a;

import java.util.ArrayList;
import java.util.List;

public class i extends Area {
    private final List<b_2> cities = new ArrayList<>();

    public i(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public List<b_2> getCities() {
        return cities;
    }
}
