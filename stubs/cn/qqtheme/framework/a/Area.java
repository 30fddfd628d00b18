/*
 * Replacement for AndroidPicker's address entities (library not served): the part that a
 * province, a city and a county share, an id and a name.
 */
package cn.qqtheme.framework.a;

public abstract class Area {
    private final String areaId;
    private final String areaName;

    protected Area(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getName() {
        return areaName;
    }
}
