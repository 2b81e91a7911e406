/*
 * Lets the user pick a place for the calling screen from one location fix. The list offers the
 * fix's point of interest and, when text is typed, a row named by that text at the same
 * coordinates and area code. The permission request in doOperation leads to permissionSuccess
 * starting the location client, onLocationChanged stores the fix, and showPlaces rebuilds poiList
 * from the fix and the input whenever either changes. Tapping a row returns that PoiLocation with
 * RESULT_OK and finishes the screen.
 */
package com.melbelia.veterantravel.ui.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.frame.android.widget.Toolbar;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.CurBaseActivity;
import com.melbelia.veterantravel.bean.PoiLocation;
import com.melbelia.veterantravel.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place for the screen that opened it ("intente_type" says what for): the current
 * location, or the address the user types, placed at the current location's coordinates. A tap
 * hands the place back as a PoiLocation under "poi_location_info" with RESULT_OK; backing out
 * leaves the result cancelled.
 */
public class SelectPoiLocationActivity extends CurBaseActivity implements AMapLocationListener {
    /** Request code of the location permission. */
    private static final int REQUEST_LOCATION = 1001;

    private Toolbar atySelectPoiToolbar;
    private EditText atyPoiInput;
    private TextView atyLocationState;
    private ListView atyPoiList;

    /**
     * Backs both the adapter and the click handler; only showPlaces changes it, and each change is
     * followed by notifyDataSetChanged.
     */
    private final List<PoiLocation> poiList = new ArrayList<>();
    private CommonAdapter<PoiLocation> adapter;
    /**
     * Null until the permission is granted; the state line's click handler uses this to choose
     * between asking for the permission again and restarting location.
     */
    private AMapLocationClient mLocationClient;
    /** The last good fix; null until one arrives, and nothing can be picked before that. */
    private AMapLocation currentLocation;

    @Override
    public int bindLayout() {
        return R.layout.activity_select_poi_location;
    }

    @Override
    public void initView(View mRootView) {
        atySelectPoiToolbar = (Toolbar) findViewById(R.id.aty_select_poi_toolbar);
        atyPoiInput = (EditText) findViewById(R.id.aty_poi_input);
        atyLocationState = (TextView) findViewById(R.id.aty_location_state);
        atyPoiList = (ListView) findViewById(R.id.aty_poi_list);

        String intentType = getIntent().getStringExtra("intente_type");
        // A missing extra is mapped to an empty string because a switch on a null String throws
        // NullPointerException; the empty string falls through to the default title.
        atySelectPoiToolbar.setTitle(titleFor(intentType == null ? "" : intentType));

        // Rows: the place's name over the address of the current fix.
        adapter = new CommonAdapter<PoiLocation>(this, R.layout.item_poi_location, poiList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, PoiLocation poi, int position) {
                helper.setText(R.id.item_poi_title, poi.getTitle());
                // currentLocation is not null here, because showPlaces adds rows only when a fix
                // is stored.
                helper.setText(R.id.item_poi_address, currentLocation.getAddress());
            }
        };
        atyPoiList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        atyPoiInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rebuilds the list, so the typed row follows the input as it changes.
                showPlaces();
            }
        });

        atyPoiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // position indexes poiList directly, which is the same list the adapter shows.
                data.putExtra("poi_location_info", poiList.get(position));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        // Until a fix has arrived the state line offers another try (asking for the permission
        // again when it was refused).
        atyLocationState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a fix is stored, the line no longer works as a retry button.
                if (currentLocation != null) {
                    return;
                }
                atyLocationState.setText("正在定位…");
                // No client means the permission was never granted, so the request is sent again;
                // otherwise the existing client is restarted.
                if (mLocationClient == null) {
                    requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
                } else {
                    mLocationClient.startLocation();
                }
            }
        });
    }

    @Override
    public void doOperation(Context mContext) {
        atyLocationState.setText("正在定位…");
        requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The failure text is shown only while no client exists; after a grant the client is set
        // and this is skipped.
        if (requestCode == REQUEST_LOCATION && mLocationClient == null) {
            atyLocationState.setText("没有定位权限，点击重试");
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        if (requestCode == REQUEST_LOCATION && mLocationClient == null) {
            mLocationClient = ToolUtils.startOnceLocation(getApplicationContext(), this);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            return;
        }
        // A failed fix does not clear an earlier good one, so rows built from the old fix stay on
        // offer while the state line says location failed.
        if (location.getErrorCode() == 0) {
            currentLocation = location;
            atyLocationState.setText("当前位置：" + location.getAddress());
        } else {
            atyLocationState.setText("定位失败，点击重试");
        }
        // The list is rebuilt after failures as well; if no good fix has been stored, it stays
        // empty.
        showPlaces();
    }

    /**
     * The places on offer: the typed address (when there is one) and the current location, both
     * at the current fix's coordinates and area code.
     */
    private void showPlaces() {
        // With no fix the list ends up empty. With a fix, the typed row comes first: input "  Gate
        // 3 " is trimmed to "Gate 3" and gives two rows, while blank input gives only the fix's
        // own row.
        poiList.clear();
        if (currentLocation != null) {
            String typed = atyPoiInput.getText().toString().trim();
            if (!"".equals(typed)) {
                poiList.add(new PoiLocation(typed, currentLocation.getAdCode(),
                        currentLocation.getLatitude(), currentLocation.getLongitude()));
            }
            poiList.add(new PoiLocation(currentLocation.getPoiName(), currentLocation.getAdCode(),
                    currentLocation.getLatitude(), currentLocation.getLongitude()));
        }
        adapter.notifyDataSetChanged();
    }

    private static String titleFor(String intentType) {
        // Any other value, including the empty string from a missing extra, gets the generic
        // title.
        switch (intentType) {
            case "origin_point":
                return "选择出发地";
            case "destination_point":
                return "选择目的地";
            case "take_car":
                return "选择取车地址";
            case "return_car":
                return "选择还车地址";
            case "service_centre":
                return "选择位置";
            default:
                return "选择地址";
        }
    }

    @Override
    protected void onDestroy() {
        // Stopped and destroyed before super; nulling the field means any later check treats
        // location as not started.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

}
