package com.frame.android.widget.citySelect.address;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the area list, read with Gson from one element of the app's area JSON array, e.g.
 * {"areaId":"110000","areaName":"北京","cities":[{"areaId":"110100","areaName":"北京市","counties":[...]}]}.
 */
public class Province {

    private String areaId;
    private String areaName;
    private List<City> cities;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    /** The province's cities; empty, never null, when the JSON has none. */
    public List<City> getCities() {
        if (cities == null) {
            cities = new ArrayList<>();
        }
        return cities;
    }
}
