/*
 * Collects a charter order: start and end date-time, a start city picked from a province, city and
 * county picker, and a growable list of pick-up points whose city and street-address cells are
 * edited in place. The province data is parsed from the address.txt asset by InitAreaTask the
 * first time a city is needed, and showAddressDialog then opens the picker. Three fields carry
 * state between these steps: addressDialogShow picks whether the result fills the start city or a
 * pick-up row, index names that row, and provinces caches the parsed data for later picks.
 */
package com.melbelia.veterantravel.ui.chartered;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.AccessPoint;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.EditTextDialog;
import com.frame.android.widget.FixedEditText;
import com.frame.android.widget.FixedTextView;
import com.frame.android.widget.citySelect.CityPickerDialog;
import com.frame.android.widget.citySelect.address.City;
import com.frame.android.widget.citySelect.address.County;
import com.frame.android.widget.citySelect.address.Province;
import com.frame.android.widget.dateSelect.DatePickerDialog;
import com.frame.android.widget.dateSelect.bean.DateType;
import com.frame.android.widget.dateSelect.listener.OnSureListener;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.util.EncodingUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

//包车订单填写
public class WriteCharteredCarInfoActivity extends BaseActivity {


    TextView atySelectCarName;
    Spinner atyCharterCarTime;
    FixedTextView atySelectStartDate;
    FixedTextView atySelectEndDate;
    FixedEditText atyContactName;
    FixedEditText atyContactPhone;
    TextView atyStartPointCity;
    EditText atyStartPointAddress;
    RecyclerView atyAccessPointRecycler;


    /**
     * Row of pointlist that the next picker result fills. It is set on each city tap and read
     * later in onPicked.
     */
    private int index = 0;
    /**
     * Must be set before the picker opens, because onPicked reads it only when the user confirms a
     * choice.
     */
    private boolean addressDialogShow = true;        //地址选择来源(true:起始地点 false:接人点)
    /**
     * Loaded at most once in the normal flow. An empty list is what makes a city tap start
     * InitAreaTask instead of opening the picker.
     */
    private List<Province> provinces = new ArrayList<>();
    /**
     * Pick-up rows. pointAdapter is built on this same list, so rows are edited here and then
     * redrawn with setNewData.
     */
    private List<AccessPoint> pointlist;
    private BaseQuickAdapter pointAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_write_chartered_car_info;
    }

    @Override
    public void initView(View mainView) {
        pointlist = new ArrayList<>();
        // The screen opens with one blank pick-up row.
        pointlist.add(new AccessPoint("", ""));

        pointAdapter = new BaseQuickAdapter<AccessPoint, BaseViewHolder>(R.layout.item_add_address, pointlist) {
            @Override
            protected void convert(BaseViewHolder helper, AccessPoint item) {
                helper.setText(R.id.item_point_city, item.getPointCity());
                helper.setText(R.id.item_point_address, item.getPointAddress());
                // Registering both child views routes their taps to the OnItemChildClickListener
                // in initListener, which tells them apart by view id.
                helper.addOnClickListener(R.id.item_point_city);
                helper.addOnClickListener(R.id.item_point_address);
            }
        };


        atyAccessPointRecycler.setLayoutManager(new LinearLayoutManager(this));
        atyAccessPointRecycler.setAdapter(pointAdapter);

    }

    @Override
    public void initListener() {
        super.initListener();
        atyAccessPointRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_point_city:
                        // The row and the mode flag are set before the picker opens, whether it
                        // opens now or after InitAreaTask finishes, so onPicked fills this row.
                        index = position;
                        addressDialogShow = false;
                        if (provinces.size() > 0) {
                            showAddressDialog();
                        } else {
                            // With no data yet, the task loads it and opens the picker itself from
                            // onPostExecute.
                            new InitAreaTask(WriteCharteredCarInfoActivity.this).execute(0);
                        }
                        break;
                    case R.id.item_point_address:
                        new EditTextDialog.Builder(WriteCharteredCarInfoActivity.this).setTitle("输入详细地址").setCancelable(false).setEditHint("详细地址")
                                .setPositiveButton("确定", new EditTextDialog.Builder.OnBtnClickListener() {
                                    @Override
                                    public void onBtnClickListener(String text) {
                                        toast(text);
                                        // position was captured when the row was tapped, so the
                                        // text lands in that row even though the dialog returns
                                        // later.
                                        pointlist.get(position).setPointAddress(text);
                                        // Passing the same list back makes the adapter redraw its
                                        // rows with the new address.
                                        pointAdapter.setNewData(pointlist);
                                    }
                                }).setNegativeButton("取消", null).show();
                        break;
                }
            }
        });
    }

    /**
     * Not annotated here. WriteCharteredCarInfoActivity_ViewBinding attaches it to five views, and
     * the switch on the clicked id decides the action.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aty_select_start_date:
                // The two date pickers differ only in the field they fill. The chosen Date is
                // converted to text through its millisecond value by ToolUtils.millionToDate.
                new DatePickerDialog.Builder(this)
                        .setTitle("选择租车时间")
                        .setYearLimit(10)
                        .setType(DateType.TYPE_YMDHM)
                        .setCancelListener(null)
                        .setSureListener(new OnSureListener() {
                            @Override
                            public void onSure(Date date) {
                                atySelectStartDate.setText(ToolUtils.millionToDate(date.getTime()));
                            }
                        }).show();
                break;
            case R.id.aty_select_end_date:
                new DatePickerDialog.Builder(this)
                        .setTitle("选择租车时间")
                        .setYearLimit(10)
                        .setType(DateType.TYPE_YMDHM)
                        .setCancelListener(null)
                        .setSureListener(new OnSureListener() {
                            @Override
                            public void onSure(Date date) {
                                atySelectEndDate.setText(ToolUtils.millionToDate(date.getTime()));
                            }
                        }).show();
                break;
            case R.id.aty_add_access_point:
                // Appends a blank row at the end. Its index in pointlist is the position later
                // passed to the city and address handlers.
                pointlist.add(new AccessPoint("", ""));
                pointAdapter.setNewData(pointlist);
                break;
            case R.id.aty_start_point_city:
                // true sends the picked area to atyStartPointCity instead of to a pick-up row.
                addressDialogShow = true;
                if (provinces.size() > 0) {
                    showAddressDialog();
                } else {
                    new InitAreaTask(this).execute(0);
                }
                break;
            case R.id.aty_submit_charter_order_btn:
                break;
        }
    }

    //批量初始化地址数据异步任务
    private class InitAreaTask extends AsyncTask<Integer, Integer, Boolean> {

        Context mContext;
        Dialog progressDialog;

        public InitAreaTask(Context context) {
            this.mContext = context;
            // The loading dialog is built in the constructor, on the thread that creates the task.
            // onPreExecute shows it, and onPostExecute dismisses it whatever the outcome.
            progressDialog = ToolUtils.createLoadingDialog(mContext, "请稍后...");
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            progressDialog.dismiss();
            // The Boolean result is not checked. Success means at least one province was parsed,
            // so a failed read and an array that yields no provinces both end in the failure
            // toast.
            if (provinces.size() > 0) {
                showAddressDialog();
            } else {
                toast("数据初始化失败");
            }
        }


        @Override
        protected Boolean doInBackground(Integer... params) {
            InputStream in = null;
            try {
                in = mContext.getResources().getAssets().open("address.txt");
                // The whole asset is read in one call into a buffer sized by available(), decoded
                // as UTF-8, and parsed as a single JSON array with one entry per province.
                int lenght = in.available();
                byte[] buffer = new byte[lenght];
                in.read(buffer);
                String scxContent = EncodingUtils.getString(buffer, "UTF-8");
                JSONArray returnData = new JSONArray(scxContent);
                Gson gson = new Gson();
                for (int i = 0; i < returnData.length(); i++) {
                    // Each element is parsed on its own, and one that Gson cannot map to Province
                    // is skipped while the rest still load. For example, an array of 34 elements
                    // with one bad entry yields 33 provinces.
                    try {
                        provinces.add(gson.fromJson(returnData.getString(i), Province.class));
                    } catch (Exception e) {

                    }
                }
                // Returned even when no element parsed.
                return true;
            } catch (Exception e) {
                return false;
            } finally {
                // Closing in finally releases the stream on both the success return and the
                // failure return.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    //弹出地址选择
    private void showAddressDialog() {
        new CityPickerDialog(WriteCharteredCarInfoActivity.this, provinces, null, null, null, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province province, City city, County county) {
                StringBuilder stringBuilder = new StringBuilder();
                // Joins the non-null area names with no separator. For example, province X, city Y
                // and no county gives XY, and all three null gives an empty string.
                stringBuilder.append(province != null ? province.getAreaName() : "").append(city != null ? city.getAreaName() : "").append(county != null ? county.getAreaName() : "");
                // Uses the flag set by whichever tap opened the picker to choose where the result
                // goes.
                if (addressDialogShow) {
                    atyStartPointCity.setText(stringBuilder.toString());
                } else {
                    // index still holds the row tapped before the picker opened, so the city lands
                    // in that pick-up row, which is then redrawn.
                    pointlist.get(index).setPointCity(stringBuilder.toString());
                    pointAdapter.setNewData(pointlist);
                }
            }
        }).show();
    }

    @Override
    public void doOperation(Context context) {

    }
}
