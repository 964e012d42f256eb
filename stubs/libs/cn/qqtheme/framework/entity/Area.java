// Stand-in for AndroidPicker (cn.qqtheme.framework), not served by any registry here: only the members this app calls.
package cn.qqtheme.framework.entity;

/** Common part of Province, City and County; fields named after the keys of assets/city.json. */
public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
