/*
 * Shows a bottom-anchored dialog with two linked wheels, one listing provinces and one listing the
 * cities of the selected province. Both wheel adapters read straight from mProvinces and mCities,
 * so refreshing the city wheel means refilling mCities and invalidating the wheel. A province
 * change posts a delayed message to mHandler, which refills mCities from the newly selected
 * province and resets the city wheel to its first entry. setDefaultArea picks the starting
 * positions and cancels any pending refresh so the chosen default city is kept. Done reports the
 * province and city under the wheels to the listener and dismisses; Cancel only dismisses.
 */
package com.frame.android.widget.citySelect;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.frame.android.R;
import com.frame.android.widget.citySelect.address.City;
import com.frame.android.widget.citySelect.address.Province;
import com.frame.android.widget.citySelect.wheel.OnWheelChangedListener;
import com.frame.android.widget.citySelect.wheel.OnWheelClickedListener;
import com.frame.android.widget.citySelect.wheel.WheelView;
import com.frame.android.widget.citySelect.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class CountyPickerDialog extends Dialog {


    /**
     * The default number of items to show in the wheel
     */
    private static final int DEFAULT_ITEMS = 5;

    /**
     * Message id for updating cities wheel
     */
    private static final int UPDATE_CITY_WHEEL = 11;

    /**
     * The provinces wheel
     */
    WheelView provinceWheel;

    /**
     * The cities wheel
     */
    WheelView citiesWheel;
    /**
     * The province adapter
     */
    AbstractWheelTextAdapter provinceAdapter;

    /**
     * The city adapter
     */
    AbstractWheelTextAdapter cityAdapter;

    private ArrayList<Province> mProvinces = new ArrayList<>();
    private ArrayList<City> mCities = new ArrayList<>();

    /**
     * Held as an Activity because its WindowManager is needed to size the dialog to the display
     * width.
     */
    private Activity mContext;

    /**
     * Either argument may be null when the matching list is empty at the moment Done is pressed.
     */
    public interface onCityPickedListener {
        public void onPicked(Province province, City city);
    }

    /**
     * provinces must not be empty: setDefaultArea reads its first entry and would throw
     * IndexOutOfBoundsException.
     */
    public CountyPickerDialog(Activity context, List<Province> provinces,
                              Province defaultProvince, City defaultCity, final onCityPickedListener listener) {
        super(context);
        mContext = context;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        // A fully transparent window background lets the inflated layout supply all of the visible
        // background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        getWindow().setWindowAnimations(R.style.AnimBottom);
        View view = getLayoutInflater().inflate(R.layout.dialog_county_picker, null);
        int mDisplayWidth = mContext.getWindowManager().getDefaultDisplay().getWidth();
        // The content width equals the display width, so the sheet spans the whole screen at the
        // bottom.
        super.setContentView(view, new ViewGroup.LayoutParams(mDisplayWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        // The province entries are copied into this dialog's own list, so later changes to the
        // caller's list are not seen.
        mProvinces.addAll(provinces);

        // initViews has to run first, because setDefaultArea moves the wheels it looks up.
        initViews();
        setDefaultArea(defaultProvince, defaultCity);
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Province province = null;
                    if (mProvinces.size() > 0) {
                        province = mProvinces.get(provinceWheel.getCurrentItem());
                    }
                    City city = null;
                    // mCities can be empty here when the handler has loaded a province that has no
                    // cities, in which case city is reported as null.
                    if (mCities.size() > 0) {
                        city = mCities.get(citiesWheel.getCurrentItem());
                    }
                    listener.onPicked(province, city);
                }
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Created with the default constructor, so it is bound to the Looper of the thread that builds
     * the dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops a refresh that arrives after the dialog has been dismissed.
            if (!isShowing()) {
                return;
            }
            if (msg.what == UPDATE_CITY_WHEEL) {
                mCities.clear();
                int provinceIndex = msg.arg1;
                // arg1 carries the province index from onChanged; a province with no cities leaves
                // mCities empty here, unlike setDefaultArea, which adds a placeholder.
                mCities.addAll(mProvinces.get(provinceIndex).getCities());
                citiesWheel.invalidateWheel(true);
                // Every province change starts the city wheel at its first row, without animation.
                citiesWheel.setCurrentItem(0, false);
            }
        }
    };

    /**
     * 设置默认地址
     *
     * @param defaultProvince
     * @param defaultCity
     */
    private void setDefaultArea(Province defaultProvince, City defaultCity) {
        // Provinces are matched by getAreaId equality; when nothing matches, the first province,
        // index 0, is used.
        int provinceIndex = 0;
        if (defaultProvince != null) {
            for (int i = 0; i < mProvinces.size(); i++) {
                if (mProvinces.get(i).getAreaId().equals(defaultProvince.getAreaId())) {
                    provinceIndex = i;
                    break;
                }
            }
        } else {
            defaultProvince = mProvinces.get(provinceIndex);
        }
        mCities.clear();
        // The cities are taken from the matched entry in mProvinces, so they always belong to the
        // province the wheel shows.
        mCities.addAll(mProvinces.get(provinceIndex).getCities());
        int cityIndex = 0;
        // An empty City is added so the wheel has one row; Done then reports that placeholder
        // instead of null.
        if (mCities.size() == 0) {
            mCities.add(new City());
        } else if (defaultCity != null) {
            for (int j = 0; j < mCities.size(); j++) {
                if (mCities.get(j).getAreaId().equals(defaultCity.getAreaId())) {
                    cityIndex = j;
                    break;
                }
            }
        } else {
            defaultCity = mCities.get(0);
        }

        // Moving the province wheel may queue a city refresh through onChanged, which would reset
        // the city to index 0; clearing pending messages right after keeps cityIndex in place.
        provinceWheel.setCurrentItem(provinceIndex, false);
        mHandler.removeMessages(UPDATE_CITY_WHEEL);
        citiesWheel.setCurrentItem(cityIndex, false);
    }


    /**
     * Initializes the wheel
     */
    private void initViews() {
        // Setting up the wheel
        provinceWheel = (WheelView) findViewById(R.id.provinceWheel);
        citiesWheel = (WheelView) findViewById(R.id.citiesWheel);

        // Anonymous adapters read the lists each time they are asked, so they always reflect the
        // current contents of mProvinces and mCities.
        provinceAdapter = new AbstractWheelTextAdapter(mContext, R.layout.wheel_text) {

            @Override
            public int getItemsCount() {
                return mProvinces.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return mProvinces.get(index).getAreaName();
            }
        };

        cityAdapter = new AbstractWheelTextAdapter(mContext, R.layout.wheel_text) {

            @Override
            public int getItemsCount() {
                return mCities.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return mCities.get(index).getAreaName();
            }
        };

        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCyclic(false);
        provinceWheel.setVisibleItems(DEFAULT_ITEMS);

        citiesWheel.setViewAdapter(cityAdapter);
        citiesWheel.setCyclic(false);
        citiesWheel.setVisibleItems(DEFAULT_ITEMS);

        OnWheelClickedListener wheelListener = new OnWheelClickedListener() {
            public void onItemClicked(WheelView wheel, int itemIndex) {
                // Tapping a row other than the current one scrolls to it over 500 ms; tapping the
                // current row does nothing.
                if (itemIndex != wheel.getCurrentItem()) {
                    wheel.setCurrentItem(itemIndex, true, 500);
                }
            }
        };

        // Adding listeners
        provinceWheel.addClickingListener(wheelListener);
        citiesWheel.addClickingListener(wheelListener);

        provinceWheel.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Each change cancels the previous pending refresh, so quick moves such as 2 to 3
                // to 4 within 50 ms produce only one refresh, with arg1 = 4.
                mHandler.removeMessages(UPDATE_CITY_WHEEL);
                Message msg = Message.obtain();
                msg.what = UPDATE_CITY_WHEEL;
                msg.arg1 = newValue;
                mHandler.sendMessageDelayed(msg, 50);
            }
        });
    }
}
