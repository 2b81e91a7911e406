/*
 * Lists service outlets for a pair of coordinates. A side list of county districts filters the
 * outlets, and a toolbar city picker changes the area. initView takes the city, the coordinates
 * and a city-level area id from NewHomeFragment's static values. doOperation then requests both
 * the district list and the nearby outlets, and the presenter callbacks refill the two adapters. A
 * district tap reloads the outlets, while an outlet tap opens its details or returns the outlet to
 * the caller, depending on the intente_type extra. The picker's province data is loaded from an
 * asset on a background task the first time it is needed.
 */
package com.melbelia.veterantravel.ui.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.District;
import com.melbelia.veterantravel.bean.Network;
import com.melbelia.veterantravel.mvp.presenter.NetworkPresenter;
import com.melbelia.veterantravel.mvp.view.NetworkView;
import com.melbelia.veterantravel.ui.home.NewHomeFragment;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.widget.Toolbar;
import com.frame.android.widget.citySelect.CountyPickerDialog;
import com.frame.android.widget.citySelect.address.City;
import com.frame.android.widget.citySelect.address.Province;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.util.EncodingUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Describe:营业网点列表
 */
public class NetworkActivity extends BaseActivity<NetworkPresenter, Object> implements NetworkView<Object> {

    Toolbar atyNetworkToolbar;
    ListView atyDistrictList;
    RecyclerView atyNetworkRecycler;


    /**
     * Decides what an outlet tap does in setIntentType; initView replaces this default with the
     * intente_type extra.
     */
    private String intentType = "network_list";
    private CommonAdapter districtAdapter;
    private List<District> districtList;

    private BaseQuickAdapter networkAdapter;
    private List<Network> networkList;


    private String adCode = NewHomeFragment.adCode;
    private String cityAreaId = "";
    /**
     * Fallback coordinates; initView overwrites both with the values held by NewHomeFragment.
     */
    public double longitude = 102.72956;
    public double latitude = 25.071696;

    /**
     * Filled by InitAreaTask from the address asset; an empty list means the picker data has not
     * loaded yet.
     */
    private List<Province> provinces = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        presenter = new NetworkPresenter(this);
        intentType = getIntent().getStringExtra("intente_type");

        atyNetworkToolbar.setRightText(NewHomeFragment.city);
        longitude = NewHomeFragment.longitude;
        latitude = NewHomeFragment.latitude;
        // Replaces the last two characters of adCode with 00, so for example 530102 becomes
        // 530100. adCode needs at least two characters, or substring throws.
        cityAreaId = adCode.substring(0, adCode.length() - 2) + "00";

        //县区
        districtList = new ArrayList<>();
        districtAdapter = new CommonAdapter<District>(this, R.layout.item_network_list, districtList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, District item, int position) {
                helper.setText(R.id.item_text, item.getName());
                // The chosen district is drawn with highlight colors and every other district in
                // gray, driven by each District's choose flag.
                if (item.isChoose()) {
                    helper.setTextColor(R.id.item_text, ContextCompat.getColor(NetworkActivity.this, R.color.cF7734C));
                    helper.setBackgroundColor(R.id.item_text, ContextCompat.getColor(NetworkActivity.this, R.color.white));
                } else {
                    helper.setTextColor(R.id.item_text, ContextCompat.getColor(NetworkActivity.this, R.color.gray));
                    helper.setBackgroundColor(R.id.item_text, ContextCompat.getColor(NetworkActivity.this, R.color.cF2F3F4));
                }
            }
        };
        atyDistrictList.setAdapter(districtAdapter);

        //营业网点
        networkList = new ArrayList<>();
        networkAdapter = new BaseQuickAdapter<Network, BaseViewHolder>(R.layout.item_network_info, networkList) {
            @Override
            protected void convert(BaseViewHolder helper, Network item) {
                helper.setText(R.id.item_network_name, item.getName());
                // Parses the distance string as a double and formats it with
                // ToolUtils.meterToKilometer.
                helper.setText(R.id.item_network_distance, ToolUtils.meterToKilometer(Double.valueOf(item.getDistance())));
                helper.setText(R.id.item_network_address, item.getAddress());
            }
        };
        atyNetworkRecycler.setLayoutManager(new LinearLayoutManager(NetworkActivity.this));
        atyNetworkRecycler.setAdapter(networkAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        atyDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<District> newDistrict = new ArrayList<>();
                List<District> oldDistrict = districtAdapter.getData();
                // Marks only the tapped row as chosen in the adapter's own list, then refreshes.
                // Row 0 is the nearby entry added in getNetworkCountyListSuccess, so it reloads
                // the plain nearby list, while any other row queries by that district's id.
                for (int i = 0; i < oldDistrict.size(); i++) {
                    if (i == position) {
                        oldDistrict.get(i).setChoose(true);
                        if(i==0){
                            presenter.getNetworkList(latitude,longitude);
                        }else{
                            presenter.getCountyNetworkList(latitude,longitude,oldDistrict.get(i).getId());
                        }
                    } else {
                        oldDistrict.get(i).setChoose(false);
                    }
                }
                districtAdapter.notifyDataSetChanged();
            }
        });
        // Outlet taps arrive through the adapter library's touch listener and are handed to
        // setIntentType.
        atyNetworkRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object bean = adapter.getItem(position);
                setIntentType(bean);
            }
        });

        atyNetworkToolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Province data is loaded only once; after that, taps open the picker directly.
                if (provinces.size() > 0) {
                    showAddressDialog();
                } else {
                    new InitAreaTask(NetworkActivity.this).execute(0);
                }
            }
        });
    }

    /**
     * network_list opens the detail screen with the outlet id. The three selection types all put
     * the Network into mIntent and finish with RESULT_OK. An unlisted type does nothing.
     */
    private void setIntentType(Object bean) {
        Network network = (Network) bean;
        switch (intentType) {
            case "network_list":
                mIntent.setClass(this, NetworkDetailActivity.class);
                mIntent.putExtra("network_id", network.getId());
                startActivity(mIntent);
                break;
            case "select_network":
                mIntent.putExtra("network_info", network);
                setResult(Activity.RESULT_OK, mIntent);
                finish();
                break;
            case "take_car":
                mIntent.putExtra("network_info", network);
                setResult(Activity.RESULT_OK, mIntent);
                finish();
                break;
            case "return_car":
                mIntent.putExtra("network_info", network);
                setResult(Activity.RESULT_OK, mIntent);
                finish();
                break;
        }
    }


    @Override
    public void doOperation(Context context) {
        // Both requests go out together, and their replies arrive separately in
        // getNetworkCountyListSuccess and getNetworkListSuccess.
        presenter.getNetworkCountyList(cityAreaId);
        presenter.getNetworkList(latitude, longitude);
    }


    @Override
    public void getNetworkCountyListSuccess(List<District> data, String msg) {
        // Rebuilds the list with a leading nearby entry that starts chosen. For example, three
        // counties from the server give four rows, with row 0 highlighted.
        districtList.clear();
        districtList.add(new District("","附近网点",true));
        for (int i=0;i<data.size();i++){
            districtList.add(new District(data.get(i).getId(),data.get(i).getName(),false));
        }
        districtAdapter.replaceAll(districtList);

    }

    @Override
    public void getNetworkListSuccess(List<Network> data, String msg) {
        // An empty or null result shows a toast, but the data still goes to the adapter, so the
        // previously shown outlets are replaced.
        if(data==null||data.size()==0){
            toast("暂无网点");
        }
        networkAdapter.setNewData(data);
    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }


    private void showAddressDialog() {
        CountyPickerDialog countyPickerDialog = new CountyPickerDialog(NetworkActivity.this, provinces, null, null, new CountyPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province selectProvince, City selectCity) {
                // A null city leaves an empty toolbar label and an empty area id, and that empty
                // id is what getNetworkCountyList receives.
                String cityStr = selectCity == null ? "" : selectCity.getAreaName();
                cityAreaId = selectCity == null ? "" : selectCity.getAreaId();
                atyNetworkToolbar.setRightText(cityStr);
                // The outlet list is reloaded with the same coordinates; only the district request
                // uses the picked city.
                presenter.getNetworkList(latitude, longitude);
                presenter.getNetworkCountyList(cityAreaId);

            }
        });
        countyPickerDialog.show();
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_network;
    }

    /**
     * Loads province data off the main thread and shows a loading dialog meanwhile; it appends to
     * the activity's provinces list rather than its own copy.
     */
    private class InitAreaTask extends AsyncTask<Integer, Integer, Boolean> {
        Context mContext;

        Dialog progressDialog;

        public InitAreaTask(Context context) {
            mContext = context;
            progressDialog = ToolUtils.createLoadingDialog(mContext, "请稍后...");
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            progressDialog.dismiss();
            // Success is judged by whether any province was parsed, not by the returned flag.
            if (provinces.size() > 0) {
                showAddressDialog();
            } else {
                toast("数据初始化失败");
            }

        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            InputStream inputStream = null;
            try {
                //获取assets资源管理器
                AssetManager assetManager = mContext.getResources().getAssets();
                //通过管理器打开文件并读取
                inputStream = assetManager.open("address.txt");

                int length = inputStream.available();    //获取文件的字节数

                byte[] buffer = new byte[length];   //创建byte数组

                inputStream.read(buffer);   //将文件中的数据读到byte数组中

                String data = EncodingUtils.getString(buffer, "UTF-8");

                // The asset holds a JSON array whose elements are parsed one by one into Province
                // objects with Gson.
                JSONArray jsonArray = new JSONArray(data);

                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {

                    // A malformed element is skipped so the remaining provinces still load.
                    try {
                        provinces.add(gson.fromJson(jsonArray.getString(i), Province.class));

                    } catch (Exception e) {
                    }
                }
                return true;
            } catch (Exception e) {
                // A read or top-level parse failure returns false and keeps any provinces already
                // added.
                return false;
            } finally {
                // The stream is closed on every path, and errors from close are ignored.
                if (inputStream != null)
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
            }
        }

    }
}
