package com.frame.android.widget.citySelect.address;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of the area list, read with Gson from JSON such as
 * {"areaId":"110100","areaName":"北京市","counties":[...]}.
 */
public class City {

    private String areaId;
    private String areaName;
    private List<County> counties;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    /** The city's counties; empty, never null, when the JSON has none. */
    public List<County> getCounties() {
        if (counties == null) {
            counties = new ArrayList<>();
        }
        return counties;
    }
}
