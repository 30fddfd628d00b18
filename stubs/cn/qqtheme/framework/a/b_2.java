/*
 * Replacement for AndroidPicker's city entity (library not served): an area that holds its
 * counties, under the name its callers write.
 */
package cn.qqtheme.framework.a;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends Area {
    private final List<c_2> counties = new ArrayList<>();

    public b_2(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public List<c_2> getCounties() {
        return counties;
    }
}
