/*
 * Builds the home screen. It starts a one-shot location fix that fills the shared static location
 * fields and the city label, and wires most entry buttons to launch an activity through the
 * inherited mIntent. It also loads the home data once from the server. When that data arrives on
 * the main thread, indexData fills the top image banner and the special-price car banner with its
 * labels, and passes the recommendation maps to initFragmentPager, which builds one tab page per
 * car type and keeps carType in step with the selected tab. Buttons that need login check the
 * stored login flag and otherwise show the dialog from toLogin. The face methods post
 * Gson-serialized beans over HttpURLConnection on a new thread and read the reply only on status
 * 200.
 */
package com.melbelia.veterantravel.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.adapter.CardPagerAdapter;
import com.melbelia.veterantravel.adapter.MyFragmentPagerAdapter;
import com.melbelia.veterantravel.adapter.ShadowTransformer;
import com.melbelia.veterantravel.base.BaseFragment;
import com.melbelia.veterantravel.bean.FaceBean;
import com.melbelia.veterantravel.bean.FaceRegistBean;
import com.melbelia.veterantravel.bean.NewHomeBean;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.bean.RentTerm;
import com.melbelia.veterantravel.bean.UserAwardBean;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.chartered.CharteredCarActivity;
import com.melbelia.veterantravel.ui.fastcar.VeteranFastCarActivity;
import com.melbelia.veterantravel.ui.login.LoginActivity;
import com.melbelia.veterantravel.ui.net.NetworkActivity;
import com.melbelia.veterantravel.ui.rentcar.ExpectRentCarActivity;
import com.melbelia.veterantravel.ui.rentcar.RentCarActivity;
import com.melbelia.veterantravel.ui.rentcar.RentCarDetailActivity;
import com.melbelia.veterantravel.ui.user.RedActivity;
import com.melbelia.veterantravel.ui.user.VipCenterActivity;
import com.melbelia.veterantravel.ui.user.WebActivity;
import com.melbelia.veterantravel.utils.GlideImageLoader;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.TimeUtils;
import com.melbelia.veterantravel.widget.SharePopupWindow;
import com.melbelia.veterantravel.widget.banner.BannerAdapter;
import com.frame.android.bean.HttpResult;
import com.frame.android.widget.AlertDialog;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import butterknife.BindView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomeFragment extends BaseFragment implements LocationSource, AMapLocationListener {
    /**
     * Static and public, so every instance and any other class share one copy; the location
     * listener in initView overwrites them only on a successful fix, and they keep their previous
     * values otherwise.
     */
    public static String adCode = "";
    public static String address = "";
    public static String city = "";
    /**
     * Starting coordinates, kept until the first successful fix replaces them.
     */
    public static double latitude = 25.071696;
    public static double longitude = 102.72956;
    public static String province = "";

    @BindView(R.id.recommend_vp)
    ViewPager recommend_vp;
    @BindView(R.id.recommend_tab)
    TabLayout recommend_tab;
    @BindView(R.id.dotcontaint)
    LinearLayout dotcontaint;
    @BindView(R.id.appointment_car)
    TextView appointment_car;
    @BindView(R.id.face_checked)
    TextView face_checked;

    /**
     * Passed into RentTerm when a special-price car is opened; as Long objects they may be null
     * there.
     */
    private Long rentCarStartDate, rentCarEndDate;
    ArrayList<View> dots;
    @BindView(R.id.atyHomeBanner)
    Banner atyHomeBanner;
    @BindView(R.id.card_vp)
    Banner card_vp;
    @BindView(R.id.self_findcar)
    TextView self_findcar;//自助找车
    @BindView(R.id.more_type)
    TextView more_type;
    @BindView(R.id.shear_red)
    TextView shear_red;
    @BindView(R.id.img_one)
    RelativeLayout img_one;
    @BindView(R.id.img_two)
    RelativeLayout img_two;
    @BindView(R.id.new_home_red)
    ImageView new_home_red;
    @BindView(R.id.car_type_name)
    TextView car_type_name;
    @BindView(R.id.car_nb)
    TextView car_nb;
    @BindView(R.id.car_price)
    TextView car_price;
    @BindView(R.id.tv_actSpecPrice)
    TextView tv_actSpecPrice;
    @BindView(R.id.map_findcar)
    TextView map_findcar;
    @BindView(R.id.net_findcar)
    TextView net_findcar;
    @BindView(R.id.cur_city)
    TextView cur_city;
    @BindView(R.id.more_car_type)
    TextView more_car_type;
    @BindView(R.id.newman_rm)
    TextView newman_rm;
    @BindView(R.id.new_hold)
    TextView new_hold;

    private AMap aMap;
    /**
     * Default rent mode plus pick-up and return values; together with the two dates they form the
     * RentTerm sent to the car detail screen.
     */
    private String rentCarWay = "时租";
    private int carTaking = 0;
    private int carReturn = 0;
    private List<String> bannerList;
    private BannerAdapter bannerAdapter;
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private List<UserAwardBean.Awardbean> mlist;
    private List<UserAwardBean> userAwardBeans;
    /**
     * Tab titles, kept in the same order as the fragment list built in initFragmentPager, so title
     * i labels page i. Entries are only ever appended.
     */
    private ArrayList<String> Recommendtypes = new ArrayList<>();
    /**
     * Replaced by each server reply; index i matches position i of the card_vp banner, so clicks
     * and page changes look cars up by that position.
     */
    private ArrayList<NewHomeBean.recommendMap> specialPriceCars = new ArrayList<>();
    private ArrayList<String> carTypes = new ArrayList<>();
    /**
     * Type of the currently selected recommendation tab, sent as the "carBrand" extra when
     * more_type is clicked.
     */
    private String carType = "";

    /*地图相关*/
    public AMapLocationClient mLocationClient = null;//定位发起端
    /**
     * Set only if the host activity implements OnFragmentListener; otherwise it stays null.
     */
    private OnFragmentListener mListener;

    /**
     * The arguments bundle is attached but left empty; the fragment reads nothing from it.
     */
    public static NewHomeFragment newInstance() {
        Bundle args = new Bundle();
        NewHomeFragment fragment = new NewHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast fails quietly when the activity does not implement the interface, so mListener
     * keeps its previous value.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentListener) activity;
        } catch (ClassCastException ex) {
            //The activity doesn't implement the interface
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_newhome;
    }

    @Override
    public void initView(final View view, Bundle savedInstanceState) {
        // These four labels are looked up directly from the inflated view, so they are set even
        // before showSpecialPriceCar first writes to them.
        car_type_name = view.findViewById(R.id.car_type_name);
        car_nb = view.findViewById(R.id.car_nb);
        car_price = view.findViewById(R.id.car_price);
        tv_actSpecPrice = view.findViewById(R.id.tv_actSpecPrice);

        // The null check keeps one client per fragment instance; onDestroy nulls it, so a later
        // initView on the same instance builds a new one.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    if (amapLocation != null) {
                        // Zero is the success code in AMapLocation; any other code leaves the
                        // static fields and the city label untouched.
                        if (amapLocation.getErrorCode() == 0) {
                            province = amapLocation.getProvince();
                            city = amapLocation.getCity();
                            address = amapLocation.getAddress();
                            latitude = amapLocation.getLatitude();
                            //获取经度
                            longitude = amapLocation.getLongitude();
                            adCode = amapLocation.getAdCode();
                            // Runs on each successful fix; with once-location set below, that
                            // means one update per startLocation call.
                            cur_city.setText(city);
                        }
                    }
                }
            });
            // The listener must be set before startLocation, and these options must be applied
            // before it too, or the client starts with its defaults.
            option.setOnceLocation(true);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();//启动定位
        }

        // Filled in indexData's onNext; getDotList also sizes its dots from it.
        bannerList = new ArrayList<>();
        atyHomeBanner.setBannerStyle(1);
        atyHomeBanner.setImageLoader(new GlideImageLoader());
        card_vp.setBannerStyle(1);
        card_vp.setImageLoader(new GlideImageLoader());

        self_findcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setClass changes only the target of the shared mIntent. Extras put on it by
                // other handlers, such as "title", "url" or "intente_type", are not removed here
                // and travel with this launch too; "carBrand" is removed so the list is unfiltered.
                mIntent.setClass(getActivity(), RentCarActivity.class);
                mIntent.removeExtra("carBrand");
                startActivity(mIntent);
            }
        });

        // Same target as self_findcar: removing "carBrand" keeps a filter left by more_type from
        // carrying over into this unfiltered list.
        more_car_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent.setClass(getActivity(), RentCarActivity.class);
                mIntent.removeExtra("carBrand");
                startActivity(mIntent);
            }
        });

        new_hold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets both extras on the shared intent; they stay on it for later launches from
                // other buttons.
                mIntent.setClass(getActivity(), WebActivity.class);
                mIntent.putExtra("title", "新手指南");
                mIntent.putExtra("url", "http://app-server.example/api/view/article/15");
                startActivity(mIntent);
            }
        });

        map_findcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are set here, so whatever earlier handlers put on mIntent goes along
                // with it.
                mIntent.setClass(getActivity(), MapCarActivity.class);
                startActivity(mIntent);
            }
        });

        net_findcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "intente_type" extra selects the list mode in the target; it stays on
                // mIntent after this launch.
                mIntent.setClass(getActivity(), NetworkActivity.class);
                mIntent.putExtra("intente_type", "network_list");
                startActivity(mIntent);
            }
        });

        // setClass returns the same intent, so these two lambdas reuse mIntent with its leftover
        // extras.
        view.findViewById(R.id.chartered_car).setOnClickListener(v -> startActivity(mIntent.setClass(getActivity(), CharteredCarActivity.class)));
        view.findViewById(R.id.veteran_fast_car).setOnClickListener(v -> startActivity(mIntent.setClass(getActivity(), VeteranFastCarActivity.class)));

        shear_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login flag is read from SharedPreferencesUtils on every click, so logging in
                // elsewhere takes effect without rebuilding the view.
                if (SharedPreferencesUtils.getInstance(getActivity()).isLogin()) {
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(getActivity());
                    sharePopupWindow.showAtLocation(shear_red, Gravity.BOTTOM, 0, 0);
                } else
                    toLogin();
            }
        });

        img_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferencesUtils.getInstance(getActivity()).isLogin()) {
                    // Passes action code 1 to the host activity; this needs mListener to have been
                    // set in onAttach.
                    mListener.onFragmentAction(1);
                } else
                    toLogin();
            }
        });

        img_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferencesUtils.getInstance(getActivity()).isLogin()) {
                    mIntent.setClass(getActivity(), VipCenterActivity.class);
                    startActivity(mIntent);
                } else
                    toLogin();
            }
        });

        new_home_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferencesUtils.getInstance(getActivity()).isLogin()) {
                    mIntent.setClass(getActivity(), RedActivity.class);
                    startActivity(mIntent);
                } else
                    toLogin();
            }
        });

        newman_rm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent.setClass(getActivity(), WebActivity.class);
                mIntent.putExtra("title", "新手指南");
                mIntent.putExtra("url", "http://app-server.example/api/view/article/15");
                startActivity(mIntent);
            }
        });

        appointment_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent.setClass(getActivity(), ExpectRentCarActivity.class);
                startActivity(mIntent);
            }
        });

        face_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                faceLogin();
            }
        });

        // Runs once per initView; the reply fills the banners and tabs asynchronously.
        indexData();//首页数据

    }

    /*首页数据*/
    private void indexData() {
        // The request runs on a new thread and the observer runs on the main thread, so the view
        // updates in onNext are done on the UI thread.
        RetrofitUtils.getInstance().indexData().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HttpResult<NewHomeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResult<NewHomeBean> result) {
                // Depends on the reply holding a non-null object with a specials list, since both
                // are used without checks.
                NewHomeBean newHomeBean = result.getObject();
                ArrayList<NewHomeBean.Bannerbean> mbanner = newHomeBean.getBannerList();
                // A list of maps from car type name to that type's cars; initFragmentPager turns
                // each key into one tab.
                ArrayList<Map<String, ArrayList<NewHomeBean.recommendMap>>> map = newHomeBean.getRecommendMapList();
                specialPriceCars = newHomeBean.getSpecialPriceCars();
                for (int i = 0; i < specialPriceCars.size(); i++) {
                    String s = specialPriceCars.get(i).getCarPhoto().get(0).getImage();
                }

                // Runs whether or not the banner list is present; the card banner below is set up
                // only when mbanner is not null.
                initFragmentPager(recommend_vp, recommend_tab, map);
                if (mbanner != null) {
                    for (int i = 0; i < mbanner.size(); i++) {
                        // Appends to bannerList, so the image order follows the server's banner
                        // order.
                        bannerList.add(mbanner.get(i).getImg());
                    }
                    atyHomeBanner.update(bannerList);
                    atyHomeBanner.setIndicatorGravity(6)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {

                                }
                            })
                            .start();
                    // One image per car, taken from its first photo, so banner position i shows
                    // car i of specialPriceCars.
                    ArrayList<String> sListStr = new ArrayList<>();
                    for (int i = 0; i < specialPriceCars.size(); i++) {
                        sListStr.add(specialPriceCars.get(i).getCarPhoto().get(0).getImage());
                    }
                    card_vp.update(sListStr);
                    // The first car's model, plate and prices are filled in here because
                    // onPageSelected does not fire for the page shown first. They are skipped
                    // when specialPriceCars is empty.
                    if (!specialPriceCars.isEmpty()) {
                        showSpecialPriceCar(specialPriceCars.get(0));
                    }
                    card_vp.setIndicatorGravity(6)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // An element of specialPriceCars can be held as RentCar, so
                                    // recommendMap is assignable to RentCar.
                                    RentCar mRentCar = specialPriceCars.get(position);
                                    // A canRent value of "2" blocks opening the car and only shows
                                    // a toast; any other value opens the detail screen.
                                    if (mRentCar.getCanRent().equals("2"))
                                        toast("该车辆已经被租了");
                                    else {
                                        // Built from the fragment's current rent fields at click
                                        // time, so changes to them show up in the next click.
                                        RentTerm mRentTerm = new RentTerm(rentCarWay, rentCarStartDate, rentCarEndDate, carTaking, carReturn);
                                        mIntent.setClass(getActivity(), RentCarDetailActivity.class);
                                        mIntent.putExtra("rent_car_info", mRentCar);
                                        mIntent.putExtra("rent_term_info", mRentTerm);
                                        startActivity(mIntent);
                                    }
                                }
                            })
                            .start();
                    // Keeps the labels in step with the visible card: swiping to position 2 shows
                    // specialPriceCars.get(2).
                    card_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            showSpecialPriceCar(specialPriceCars.get(i));
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                }
            }

            // Errors are dropped, so after a failed request the banners and tabs stay empty.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /*推荐车辆*/
    private void findRecommendCars() {
        // Requests the recommended cars on a new thread and reads the reply object on the main
        // thread without using it further.
        RetrofitUtils.getInstance().findRecommendCars().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HttpResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<Object> result) {
                Object object = result.getObject();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Inflates one dot layout per banner image into dotcontaint and keeps each inner dot view in
     * dots; bannerList needs at least one entry, since the first dot is always given the focus
     * drawable.
     */
    private void getDotList() {
        dots = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {//设置点点个数
            View dotLayout = LayoutInflater.from(getActivity()).inflate(R.layout.dot_layout, null);
            View dotView = dotLayout.findViewById(R.id.dotView);
            dots.add(dotView);
            dotcontaint.addView(dotLayout);
        }
        dots.get(0).setBackgroundResource(R.drawable.dot_focus);
    }

    //推荐车辆的fragmentPager
    private void initFragmentPager(ViewPager recommend_vp, TabLayout recommend_tab, ArrayList<Map<String, ArrayList<NewHomeBean.recommendMap>>> maps) {
        // Builds one HomeRecommentFragment per map key. For example, maps [{A:[a1]}, {B:[b1],
        // C:[c1]}] give titles A, B, C and three pages, with carType A and the label "更多A车辆".
        List<String> carModels = new ArrayList<>();
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        for (int i = 0; i < maps.size(); i++) {
            Map<String, ArrayList<NewHomeBean.recommendMap>> maList = maps.get(i);
            // Tabs follow the key iteration order of each map, and maps are read in list order.
            for (String key : maList.keySet()) {
                Recommendtypes.add(key);
                ArrayList<NewHomeBean.recommendMap> mlist = maList.get(key);//key对应的车辆列表
                mFragmentList.add(HomeRecommentFragment.newInstance(1, mlist));
            }
        }
        // The first type is set here because onTabSelected does not fire for the tab that is
        // selected at setup. It is skipped when no map has any key.
        if (!Recommendtypes.isEmpty()) {
            carType = Recommendtypes.get(0);
            more_type.setText("更多" + Recommendtypes.get(0) + "车辆");
        }

        // Child fragment manager, because the pages are nested inside this fragment.
        recommend_vp.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList, Recommendtypes));
        recommend_tab.setupWithViewPager(recommend_vp);

        // Only user selections after setup reach this listener; it updates carType and the
        // more_type label together.
        recommend_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                carType = tab.getText().toString();
                more_type.setText("更多" + tab.getText() + "车辆");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Unlike self_findcar, this sets "carBrand" to the current tab's type, so the list opens
        // filtered.
        more_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent.setClass(getActivity(), RentCarActivity.class);
                mIntent.putExtra("carBrand", carType);
                startActivity(mIntent);
            }
        });
        // Shows the first page, which matches the carType chosen above.
        recommend_vp.setCurrentItem(0);
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap; the negative button has a null
     * listener and only closes it.
     */
    private void toLogin() {
        new AlertDialog.Builder(getActivity()).setCancelable(false).setTitle("温馨提示").setMsg("为了您更好的使用，请先登录！")
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent.setClass(getActivity(), LoginActivity.class);
                        startActivity(mIntent);
                        // Called after startActivity, so the login screen launch is already
                        // requested when removeAll runs.
                        MyApplication.removeAll();
                    }
                }).show();
    }

    /*拨打电话*/
    public void callPhone(String telPhoneNum) {
        // ACTION_CALL places the call directly rather than opening the dialer, which on Android
        // needs the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + telPhoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Posts a FaceRegistBean as JSON on a new thread, because Android forbids network calls on the
     * main thread; the reply is read into a string only on status 200, and any exception is
     * printed and dropped.
     */
    private void faceRegist(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The base address can be overridden with the face.base.url system property;
                    // the method name is appended to it.
                    URL url = new URL(System.getProperty("face.base.url", "https://appapi.joinwits.com/") + "api.v2.account.personRegister");
                    HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                    connection.setRequestMethod("POST");

                    // Both the connect and the read wait are capped at 5000 ms; a timeout throws
                    // and lands in the catch.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-type", "application/json");
                    // Opening the output stream needs setDoOutput(true) from above, and everything
                    // before it must be set first, since the request is committed once writing
                    // starts.
                    OutputStream os = connection.getOutputStream();
                    //这里注意将dto转换为String
                    Gson gson = new Gson();
                    FaceRegistBean faceRegistBean = new FaceRegistBean();
                    FaceRegistBean.Head head = faceRegistBean.new Head();
                    FaceRegistBean.Data data = faceRegistBean.new Data();
                    head.setAppid("YOUR_APP_ID");
                    head.setTimestamp(TimeUtils.getCurrentTime());
                    head.setVersion("YOUR_VERSION_KEY");
                    data.setUserMobile("13000000000");
                    data.setLoginPwd("YOUR_LOGIN_PASSWORD");
                    faceRegistBean.setData(data);
                    faceRegistBean.setHead(head);
                    // getBytes uses the platform default charset, which on Android is UTF-8.
                    os.write(gson.toJson(faceRegistBean).getBytes());
                    os.flush();
                    StringBuffer stringBuffer = new StringBuffer();
                    String line = "";
                    // getResponseCode completes the request; any other status skips reading the
                    // body.
                    if (connection.getResponseCode() == 200){
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        while ((line = bufferedReader.readLine()) != null){
                            stringBuffer.append(line);
                        }
                        String result = stringBuffer.toString();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Triggered by face_checked. It posts the login bean the same way as faceRegist, but closes
     * the output stream and reader itself and disconnects in the finally block.
     */
    private void faceLogin(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(System.getProperty("face.base.url", "https://appapi.joinwits.com/") + "api.v1.account.userLogin");
                    connection = (HttpURLConnection)url.openConnection();
                    connection.setRequestMethod("POST");

                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-type", "application/json");
                    OutputStream os = connection.getOutputStream();
                    //这里注意将dto转换为String
                    Gson gson = new Gson();
                    FaceRegistBean faceRegistBean = new FaceRegistBean();
                    FaceRegistBean.Head head = faceRegistBean.new Head("YOUR_APP_ID",
                            TimeUtils.getCurrentTime(),"YOUR_VERSION_KEY");
                    FaceRegistBean.Data data = faceRegistBean.new Data("13000000000","YOUR_LOGIN_PASSWORD","1","1");
                    faceRegistBean.setData(data);
                    faceRegistBean.setHead(head);
                    os.write(gson.toJson(faceRegistBean).getBytes());
                    os.flush();
                    // Closing the body stream before getResponseCode finishes the request body.
                    os.close();
                    StringBuffer stringBuffer = new StringBuffer();
                    String line = "";
                    if (connection.getResponseCode() == 200){
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        while ((line = bufferedReader.readLine()) != null){
                            stringBuffer.append(line);
                        }
                        bufferedReader.close();
                        String result = stringBuffer.toString();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // connection is still null when the URL or openConnection throws, hence the
                    // check before disconnect.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
    /**
     * 获取人脸识别的token
     */
    private void checkFace() {
        // Posts a FaceBean head and data as JSON on a new thread to fetch a token; as in
        // faceRegist, the body is read only on status 200 and exceptions are printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(System.getProperty("face.base.url", "https://appapi.joinwits.com/") + "api.v1.auth.getH5token");
                    HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                    connection.setRequestMethod("POST");

                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-type", "application/json");
                    OutputStream os = connection.getOutputStream();
                    //这里注意将dto转换为String
                    Gson gson = new Gson();
                    Map<String, String> map = new HashMap<>();
                    FaceBean faceBean = new FaceBean();
                    FaceBean.Head faceBeanHead = faceBean.new Head("YOUR_APP_ID", TimeUtils.getCurrentTime(), "YOUR_VERSION_KEY","YOUR_TOKEN");
                    FaceBean.Data faceBeanData = faceBean.new Data("https://www.baidu.com","YOUR_CALLBACK",false,false,true,"张三","110101199001011234","100000000000000000");
                    faceBean.setData(faceBeanData);
                    faceBean.setHead(faceBeanHead);
                    os.write(gson.toJson(faceBean).getBytes());
                    os.flush();
                    StringBuffer stringBuffer = new StringBuffer();
                    String line = "";
                    if (connection.getResponseCode() == 200){
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        while ((line = bufferedReader.readLine()) != null){
                            stringBuffer.append(line);
                        }
                        String result = stringBuffer.toString();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The class-level listener method does nothing; location results are handled by the anonymous
     * listener registered in initView.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {


    }

    /**
     * The LocationSource callbacks are empty, so this fragment does not push locations to a map.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {

    }

    @Override
    public void deactivate() {
    }

    /**
     * Required by BaseFragment; nothing runs here.
     */
    @Override
    public void doOperation(Context context) {
    }

    /** Shows that special-price car's model, plate, price and struck-through market price. */
    private void showSpecialPriceCar(NewHomeBean.recommendMap car) {
        car_type_name.setText(car.getCarModel());
        car_nb.setText(car.getPlateNumber());
        // For example, a day price of 199 shows "199元/天", with the market price in the same format
        // below.
        car_price.setText(car.getDayPrice() + "元/天");
        tv_actSpecPrice.setText(car.getMarketPrice() + "元/天");
        // setFlags replaces all paint flags, which drops anti-aliasing, so it is set again on the
        // next line.
        tv_actSpecPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tv_actSpecPrice.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void onDestroy() {
        // Stops location updates before destroying the client, then nulls it so a later initView
        // builds a new one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
