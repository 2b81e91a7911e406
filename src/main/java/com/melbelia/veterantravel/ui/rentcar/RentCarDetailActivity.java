/*
 * Shows the details of one rental car received through the intent and loads rider evaluations
 * through EvaluationPresenter. initView reads the RentCar extra and an optional RentTerm extra. It
 * fills the banner, price and model lines, pickup point, pickup and return modes, the
 * rentable-date grid, the term line and the car parameters. doOperation then asks the presenter
 * for evaluations, and showData shows the first one or a placeholder. Clicks open more
 * evaluations, navigation to the car's coordinates, or, for a logged-in user, the order screen
 * with the car and term forwarded. rentCar is set in initView and read by doOperation and onClick,
 * so initView must run first.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.CarReturnStatus;
import com.melbelia.veterantravel.bean.CarTakingStatus;
import com.melbelia.veterantravel.bean.Evaluation;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.bean.RentTerm;
import com.melbelia.veterantravel.mvp.presenter.EvaluationPresenter;
import com.melbelia.veterantravel.mvp.view.EvaluationView;
import com.melbelia.veterantravel.ui.home.HomeFragment;
import com.melbelia.veterantravel.ui.login.LoginActivity;
import com.melbelia.veterantravel.ui.map.NaviMapActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.NoScrollGridView;
import com.melbelia.veterantravel.widget.banner.BannerAdapter;
import com.melbelia.veterantravel.widget.banner.BannerView;
import com.frame.android.widget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 租车详情
 * <p>
 */
public class RentCarDetailActivity extends BaseActivity<EvaluationPresenter, List<Evaluation>> implements EvaluationView<List<Evaluation>> {
    /**
     * Request codes for storage permission prompts; checkWriteStoragePermission passes the write
     * code.
     */
    protected static final int READ_EXTERNAL_STORAGE = 100;
    protected static final int WRITE_EXTERNAL_STORAGE = 101;

    @BindView(R.id.aty_scroll_view)
    ScrollView atyScrollView;
    @BindView(R.id.aty_rent_car_banner)
    BannerView atyRentCarBanner;
    @BindView(R.id.aty_car_model)
    TextView atyCarModel;
    @BindView(R.id.aty_rent_car_info)
    TextView atyRentCarInfo;
    @BindView(R.id.aty_network_name)
    TextView atyNetworkName;
    @BindView(R.id.aty_network_address)
    TextView atyNetworkAddress;
    @BindView(R.id.aty_network_distance)
    TextView atyNetworkDistance;
    @BindView(R.id.aty_take_car_text1)
    TextView atyTakeCarText1;
    @BindView(R.id.aty_take_car_text2)
    TextView atyTakeCarText2;
    @BindView(R.id.aty_return_car_text1)
    TextView atyReturnCarText1;
    @BindView(R.id.aty_return_car_text2)
    TextView atyReturnCarText2;
    @BindView(R.id.aty_remote_return_car)
    TextView atyRemoteReturnCar;
    @BindView(R.id.aty_can_rent_car_date)
    NoScrollGridView atyCanRentCarDate;
    @BindView(R.id.aty_rent_car_price_info)
    TextView atyRentCarPriceInfo;
    @BindView(R.id.aty_rent_date)
    TextView atyRentDate;
    @BindView(R.id.aty_car_traffic)
    TextView atyCarTraffic;
    @BindView(R.id.aty_rent_tenancy_term)
    TextView atyRentTenancyTerm;
    @BindView(R.id.aty_auto_age)
    TextView atyAutoAge;
    @BindView(R.id.aty_car_engine)
    TextView atyCarEngine;
    @BindView(R.id.aty_gasoline)
    TextView atyGasoline;
    @BindView(R.id.aty_detection_date)
    TextView atyDetectionDate;
    @BindView(R.id.aty_detection_star)
    TextView atyDetectionStar;
    @BindView(R.id.aty_owner_word)
    TextView atyOwnerWord;
    /**
     * Car shown on this page, read from the "rent_car_info" extra in initView; doOperation and
     * every click branch depend on it being set.
     */
    private RentCar rentCar;
    private BannerAdapter bannerAdapter;
    /**
     * Image addresses taken from the car's photos in photo order and fed to the banner.
     */
    private List<String> bannerList;
    @BindView(R.id.aty_riders_evaluation)
    TextView atyRidersEvaluation;

    /**
     * List from rentCar.getRentingTimeList(); initView overwrites each entry's price with the
     * car's day price before the grid shows it.
     */
    private List<RentCar.RentingTimeListBean> canRentDateList;
    private CommonAdapter canRentDateAdapter;
    /**
     * Optional term from "rent_term_info"; when null the term line falls back to the 24 h/day
     * self-drive text.
     */
    private RentTerm rentTerm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View v) {
        // Created before anything else so the presenter exists when doOperation runs.
        presenter = new EvaluationPresenter(this);
        atyScrollView.smoothScrollTo(0, 0);
        rentCar = (RentCar) getIntent().getSerializableExtra("rent_car_info");
        rentTerm = (RentTerm) getIntent().getSerializableExtra("rent_term_info");
        bannerList = new ArrayList<>();
        // getCarPhoto() must not be null; an empty photo list gives an empty banner.
        for (int i = 0; i < rentCar.getCarPhoto().size(); i++) {
            bannerList.add(rentCar.getCarPhoto().get(i).getImage());
        }
        //轮播图
        bannerAdapter = new BannerAdapter(this, transferee, bannerList);
        bannerAdapter.setData(bannerList);
        atyRentCarBanner.setAdapter(bannerAdapter);
        //车辆信息
        atyCarModel.setText(rentCar.getCarBrand());
        // For example, a day price of 200 and a month price of 4000 give "日租200", two tabs, then
        // "月租4000".
        atyRentCarPriceInfo.setText("日租" + rentCar.getDayPrice() + "\t\t" + "月租" + rentCar.getMonthPrice());
        atyRentCarInfo.setText(rentCar.getCarModel() + "\t/\t" + rentCar.getGearType() + "\t/\t" + "乘坐" + rentCar.getSeating() + "人");

        //网点信息
        if ("".equals(rentCar.getWangdainId()) || "-1".equals(rentCar.getWangdainId())) {
            atyNetworkName.setText("自主挂靠平台");
            atyNetworkAddress.setText(rentCar.getHandoverCaraddress());
        } else {
            atyNetworkName.setText(rentCar.getAccessPoint());
            atyNetworkAddress.setText(rentCar.getAddress());
        }
        LatLng startPoint = new LatLng(HomeFragment.latitude, HomeFragment.longitude);
        LatLng endPoint = new LatLng(rentCar.getLatitude(), rentCar.getLongitude());
        // getDistance() must not be null; an empty string leaves the distance label unchanged.
        if (!rentCar.getDistance().isEmpty())
            atyNetworkDistance.setText(ToolUtils.formatDecimal(rentCar.getDistance()) + "km");
        //取车
        String[] takeCar_array = rentCar.getCarTaking().split("[,]");
        if (takeCar_array.length == 1) {
            atyTakeCarText1.setText(CarTakingStatus.of(takeCar_array[0]).status);
            atyTakeCarText2.setVisibility(View.GONE);
        } else if (takeCar_array.length == 2) {
            atyTakeCarText1.setText(CarTakingStatus.of(takeCar_array[0]).status);
            atyTakeCarText2.setText(CarTakingStatus.of(takeCar_array[1]).status);
        }
        //还车
        String[] returnCar_array = rentCar.getCarreturnMode().split("[,]");
        if (returnCar_array.length == 1) {
            atyReturnCarText1.setText(CarReturnStatus.of(returnCar_array[0]).status);
            atyReturnCarText2.setVisibility(View.GONE);
        } else if (returnCar_array.length == 2) {
            atyReturnCarText1.setText(CarReturnStatus.of(returnCar_array[0]).status);
            atyReturnCarText2.setText(CarReturnStatus.of(returnCar_array[1]).status);
        }
        //是否能够异地还车
        if ("0".equals(rentCar.getIsRemote())) {
            atyRemoteReturnCar.setText("不可异地还车");
            atyRemoteReturnCar.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            atyRemoteReturnCar.setText("可异地还车");
            atyRemoteReturnCar.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ptzj_right_icon), null, null, null);
        }
        //可租时间
        canRentDateList = new ArrayList<>();
        canRentDateList = rentCar.getRentingTimeList();
        // Every date gets the same day price, e.g. a day price of 200 makes each grid cell show
        // ￥200.
        for (int i = 0; i < canRentDateList.size(); i++) {
            canRentDateList.get(i).setPrice(rentCar.getDayPrice());
        }
        // Each cell shows the week, the day and "￥" followed by the price set in the loop above.
        canRentDateAdapter = new CommonAdapter<RentCar.RentingTimeListBean>(this, R.layout.item_can_rent_car_date, canRentDateList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, RentCar.RentingTimeListBean item, int position) {
                helper.setText(R.id.item_week, item.getWeek());
                helper.setText(R.id.item_date, item.getDay());
                helper.setText(R.id.item_price, "￥" + item.getPrice());
            }
        };
        atyCanRentCarDate.setAdapter(canRentDateAdapter);
        //租期信息
        atyRentDate.setText(rentCar.getPrescheduledStarttime() + "~" + rentCar.getPrescheduledEndtime() + "小时" + "\n\n" + "提前预定");
        atyCarTraffic.setText(rentCar.getDailyMileage() + "km" + "\n\n" + "日均限行");
        // The term type picks the term line: 时租 shows 24h/日 with the requirement caption, 日租 the
        // day range (e.g. 1 and 30 give "1天-30天"), 月租 the month range, and any other type or a
        // null term shows 24h/日 with the self-drive caption.
        if (rentTerm != null) {
            if ("时租".equals(rentTerm.getType())) {
                atyRentTenancyTerm.setText(24 + "h/日" + "\n\n" + "租期要求");
            } else if ("日租".equals(rentTerm.getType())) {
                atyRentTenancyTerm.setText(rentCar.getDayStarttime() + "天-" + rentCar.getDayEndtime() + "天" + "\n\n" + "自驾租车");
            } else if ("月租".equals(rentTerm.getType())) {
                atyRentTenancyTerm.setText(rentCar.getMonthStarttime() + "月-" + rentCar.getMonthEndtime() + "月" + "\n\n" + "自驾租车");
            } else {
                atyRentTenancyTerm.setText(24 + "h/日" + "\n\n" + "自驾租车");
            }
        } else {
            atyRentTenancyTerm.setText(24 + "h/日" + "\n\n" + "自驾租车");
        }

        //车辆参数
        atyAutoAge.setText(rentCar.getAge() + "年车龄");
        atyCarEngine.setText(rentCar.getEngine());
        atyGasoline.setText(rentCar.getGasolineType());
        atyDetectionDate.setText(rentCar.getSecuritydetectionTime() + "\t\t" + "通过官方安全监测");
        atyDetectionStar.setText(rentCar.getSafetyinspectionStatus());
        atyOwnerWord.setText(rentCar.getOwnerMessage());
    }

    @OnClick({R.id.aty_more_evaluation, R.id.aty_network_btn1, R.id.aty_rent_car_btn})
    public void onClick(View v) {
        int id = v.getId();
        // One handler serves the three bound ids, chosen by the clicked view's id.
        if (id == R.id.aty_more_evaluation) {
            mIntent.setClass(this, MoreEvaluationActivity.class);
            mIntent.putExtra("car_id", rentCar.getId());
            startActivity(mIntent);
        } else if (id == R.id.aty_network_btn1) {
            mIntent.setClass(this, NaviMapActivity.class);
            // The destination is the car's latitude and longitude, passed as end_lat and end_lng.
            mIntent.putExtra("end_lat", rentCar.getLatitude());
            mIntent.putExtra("end_lng", rentCar.getLongitude());
            startActivity(mIntent);
        } else if (id == R.id.aty_rent_car_btn) {
            // Login state comes from SharedPreferencesUtils; only a logged-in user reaches the
            // order screen.
            if (SharedPreferencesUtils.getInstance(this).isLogin()) {
                mIntent.setClass(this, SubmitRentCarOrderActivity.class);
                mIntent.putExtra("rent_car_info", rentCar);//车辆信息
                // The type is set to 日租 before forwarding, whatever type this page was opened
                // with; rentTerm must be non-null here.
                rentTerm.setType("日租");
                mIntent.putExtra("rent_term_info", rentTerm);//租期信息
                startActivity(mIntent);
            } else {
                // The dialog cannot be dismissed by back or an outside tap, so the user must
                // choose cancel or go to login.
                new AlertDialog.Builder(this).setCancelable(false).setTitle("温馨提示")
                        .setMsg("为了您更好的使用，请先登录！")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去登录", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mIntent.setClass(RentCarDetailActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                                MyApplication.removeAll();
                            }
                        }).show();
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_rent_car_detail;
    }

    /**
     * Saves the image view's bitmap to the media store, titled with the current time in
     * milliseconds. Without permission it only starts the request and saves nothing, so the user
     * must trigger the save again after granting. The drawable must be a BitmapDrawable or the
     * cast throws.
     */
    protected void saveImageByUniversal(ImageView imageView) {
        if (checkWriteStoragePermission()) {
            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
            MediaStore.Images.Media.insertImage(getContentResolver(), drawable.getBitmap(), String.valueOf(System.currentTimeMillis()), "");
            Toast.makeText(this, "save success", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when the permission is already granted; otherwise it starts the
     * asynchronous request with code 101 and returns false at once.
     */
    private boolean checkWriteStoragePermission() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
            return false;
        } else
            return true;
    }

    /**
     * Builds a new one-element list on each call.
     */
    static public List<String> getSourcePicUrlList() {
        List<String> list = new ArrayList<>();
        list.add("http://static.fdc.com.cn/avatar/sns/1486263782969.png");
        return list;
    }

    @Override
    public void doOperation(Context context) {
        // Asks the presenter for this car's evaluations by its id; the result arrives through
        // showData.
        presenter.getCarEvaluationList(1, 1, rentCar.getId());
    }

    @Override
    public void showData(List<Evaluation> data, String msg) {
        super.showData(data, msg);
        // A null or empty result shows the no-comments text; otherwise only the first evaluation's
        // content is shown, and the rest are reached through the more-evaluations button.
        if (data == null || data.size() == 0)
            atyRidersEvaluation.setText("暂无评论");
        else {
            atyRidersEvaluation.setText(data.get(0).getContent());
        }
    }
}
