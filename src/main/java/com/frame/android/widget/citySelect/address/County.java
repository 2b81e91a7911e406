package com.frame.android.widget.citySelect.address;

/**
 * A county of the area list, read with Gson from JSON such as {"areaId":"110101","areaName":"东城区"}.
 */
public class County {

    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
