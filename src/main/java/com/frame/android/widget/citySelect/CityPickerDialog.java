/*
 * Shows three linked wheels over three lists the dialog owns: the provinces copied from the
 * caller, and the cities and counties of the province and city now picked. Each wheel's adapter
 * reads its list on every call, so loadCities and loadCounties refill a list in place, refresh its
 * wheel and put it back on item 0. The changing listeners on the province and city wheels call
 * these loaders, so turning a wheel cascades to the right. Defaults are applied before those
 * listeners are attached, so setting them starts no cascade of its own.
 */
package com.frame.android.widget.citySelect;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.frame.android.R;
import com.frame.android.widget.citySelect.address.City;
import com.frame.android.widget.citySelect.address.County;
import com.frame.android.widget.citySelect.address.Province;
import com.frame.android.widget.citySelect.wheel.OnWheelClickedListener;
import com.frame.android.widget.citySelect.wheel.WheelView;
import com.frame.android.widget.citySelect.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with three wheels: province, city and county. Turning a wheel reloads the wheels
 * to its right, starting at their first entry. Done hands the three picked entries to the
 * listener; a level whose list is empty is handed over as null.
 */
public class CityPickerDialog extends Dialog {

    /**
     * Rows shown at once; WheelView makes each wheel this many row heights tall, e.g. 5 rows of
     * 40px give 200px plus padding.
     */
    private static final int VISIBLE_ITEMS = 5;

    /** Tapping a row other than the current one scrolls the wheel to it. */
    private static final OnWheelClickedListener TAP_TO_SCROLL = (wheel, itemIndex) -> {
        if (itemIndex != wheel.getCurrentItem()) {
            // Animated, so the wheel scrolls row by row; on the province wheel every row passed
            // reloads the cities through the changing listener.
            wheel.setCurrentItem(itemIndex, true);
        }
    };

    /**
     * Receives the picked entries; any of them is null when its list was empty at the time Done
     * was pressed.
     */
    public interface onCityPickedListener {
        void onPicked(Province province, City city, County county);
    }

    /**
     * Cities and counties are refilled in place rather than replaced, because the anonymous
     * adapters below read these very list objects.
     */
    private final List<Province> provinces = new ArrayList<>();
    private final List<City> cities = new ArrayList<>();
    private final List<County> counties = new ArrayList<>();

    private final WheelView provinceWheel;
    private final WheelView citiesWheel;
    private final WheelView countiesWheel;

    public CityPickerDialog(Activity context, List<Province> provinceList, Province defaultProvince,
                            City defaultCity, County defaultCounty, final onCityPickedListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_city_picker);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.AnimBottom);
        }
        // A null list leaves every wheel empty, and Done then hands over three nulls.
        if (provinceList != null) {
            provinces.addAll(provinceList);
        }

        // getItemText is reached only for indexes below getItemsCount, since
        // AbstractWheelTextAdapter.getItem checks the range first.
        provinceWheel = setUpWheel(R.id.provinceWheel, new AbstractWheelTextAdapter(context, R.layout.wheel_text) {
            @Override
            public int getItemsCount() {
                return provinces.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return provinces.get(index).getAreaName();
            }
        });
        citiesWheel = setUpWheel(R.id.citiesWheel, new AbstractWheelTextAdapter(context, R.layout.wheel_text) {
            @Override
            public int getItemsCount() {
                return cities.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return cities.get(index).getAreaName();
            }
        });
        countiesWheel = setUpWheel(R.id.countiesWheel, new AbstractWheelTextAdapter(context, R.layout.wheel_text) {
            @Override
            public int getItemsCount() {
                return counties.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return counties.get(index).getAreaName();
            }
        });

        // Default entries are found by area id; one that is not found leaves the first entry.
        int provinceIndex = defaultProvince == null ? 0 : indexOfProvince(defaultProvince.getAreaId());
        provinceWheel.setCurrentItem(provinceIndex, false);
        // Called by hand because no changing listener is attached yet; it also loads the counties
        // of city 0.
        loadCities(provinceIndex);
        if (defaultCity != null) {
            // The default city is searched only among the cities of the chosen province; one from
            // another province is not found and item 0 stays.
            int cityIndex = indexOfCity(defaultCity.getAreaId());
            citiesWheel.setCurrentItem(cityIndex, false);
            // Replaces the counties of city 0 that loadCities loaded with those of the found city.
            loadCounties(cityIndex);
        }
        if (defaultCounty != null) {
            // Searched among the counties just loaded; without a default city these are the
            // counties of city 0.
            countiesWheel.setCurrentItem(indexOfCounty(defaultCounty.getAreaId()), false);
        }

        // From here a province change reloads the cities, which resets the city wheel and reloads
        // the counties in turn.
        provinceWheel.addChangingListener((wheel, oldValue, newValue) -> loadCities(newValue));
        citiesWheel.addChangingListener((wheel, oldValue, newValue) -> loadCounties(newValue));

        findViewById(R.id.done).setOnClickListener(v -> {
            // Dismisses before the listener runs; the entries come from each wheel's current item,
            // which during a scroll is the row nearest the middle line.
            dismiss();
            if (listener != null) {
                // An empty list gives null instead of an index into it; a non-empty one always has
                // its non-cyclic wheel's current item within range.
                Province province = provinces.isEmpty() ? null : provinces.get(provinceWheel.getCurrentItem());
                City city = cities.isEmpty() ? null : cities.get(citiesWheel.getCurrentItem());
                County county = counties.isEmpty() ? null : counties.get(countiesWheel.getCurrentItem());
                listener.onPicked(province, city, county);
            }
        });
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    private WheelView setUpWheel(int id, AbstractWheelTextAdapter adapter) {
        WheelView wheel = (WheelView) findViewById(id);
        wheel.setViewAdapter(adapter);
        wheel.setCyclic(false);
        wheel.setVisibleItems(VISIBLE_ITEMS);
        wheel.addClickingListener(TAP_TO_SCROLL);
        return wheel;
    }

    /** Fills the city wheel with the cities of province index, at its first city. */
    private void loadCities(int provinceIndex) {
        cities.clear();
        if (provinceIndex >= 0 && provinceIndex < provinces.size()) {
            cities.addAll(provinces.get(provinceIndex).getCities());
        }
        // Drops the row views of the old cities; on a shorter list it first clamps the wheel to
        // its last city, which fires the city listener and reloads counties.
        citiesWheel.invalidateWheel(true);
        citiesWheel.setCurrentItem(0, false);
        // Needed because a wheel already on item 0 reports no change, so the counties would
        // otherwise keep the old city's entries.
        loadCounties(0);
    }

    /** Fills the county wheel with the counties of city index, at its first county. */
    private void loadCounties(int cityIndex) {
        counties.clear();
        // An index past the cities, or an empty city list, leaves the county list empty.
        if (cityIndex >= 0 && cityIndex < cities.size()) {
            counties.addAll(cities.get(cityIndex).getCounties());
        }
        countiesWheel.invalidateWheel(true);
        countiesWheel.setCurrentItem(0, false);
    }

    /**
     * Linear search by area id: the first match wins among duplicates, and a null id, no match or
     * an empty list all give 0, the first entry.
     */
    private int indexOfProvince(String areaId) {
        for (int i = 0; i < provinces.size(); i++) {
            if (areaId != null && areaId.equals(provinces.get(i).getAreaId())) {
                return i;
            }
        }
        return 0;
    }

    private int indexOfCity(String areaId) {
        for (int i = 0; i < cities.size(); i++) {
            if (areaId != null && areaId.equals(cities.get(i).getAreaId())) {
                return i;
            }
        }
        return 0;
    }

    private int indexOfCounty(String areaId) {
        for (int i = 0; i < counties.size(); i++) {
            if (areaId != null && areaId.equals(counties.get(i).getAreaId())) {
                return i;
            }
        }
        return 0;
    }
}
