/*
 * Lists the current user's shared rental cars in a pull-to-refresh list that loads more pages from
 * its footer, and lets the user put a car online or offline, view its location or GPS tracking
 * page, or open its details. CommonSharePresenter fetches pages and changes a car's status, and
 * results return through the CommonShareView callbacks, which fill the adapter and update the
 * footer and status layout. pageNum and loadMode are shared state: onStart, pull-to-refresh and a
 * successful status change go back to page 1 in replace mode, while the footer's load callback
 * moves to the next page in append mode. The toolbar's right button shows a consultation phone
 * number and dials it once CALL_PHONE permission is granted.
 */
package com.melbelia.veterantravel.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseFragment;
import com.melbelia.veterantravel.bean.AuditStatus;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.mvp.presenter.CommonSharePresenter;
import com.melbelia.veterantravel.mvp.view.CommonShareView;
import com.melbelia.veterantravel.ui.share.ApplyForShareActivity;
import com.melbelia.veterantravel.ui.share.CarLocationActivity;
import com.melbelia.veterantravel.ui.share.CommonShareCarDetailActivity;
import com.melbelia.veterantravel.ui.user.WebActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.AlertDialog;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享车列表
 */

public class CommonShareFragment extends BaseFragment<CommonSharePresenter, Object> implements CommonShareView<Object>, PullToRefreshBase.OnRefreshListener, FooterView.OnLoadListener {
    @BindView(R.id.aty_common_share_toolbar)
    Toolbar atyCommonShareToolbar;
    @BindView(R.id.aty_common_share_recycler)
    PullToRefreshRecyclerView atyCommonShareRecycler;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    Unbinder unbinder;
    private BaseQuickAdapter adapter;
    /**
     * Reassigned to each page received; the adapter starts out on this initially empty list.
     */
    private List<RentCar> list;

    /**
     * Host activity callback used by the toolbar's left button, assigned in onAttach when the
     * activity implements OnFragmentListener.
     */
    private OnFragmentListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentListener) activity;
        } catch (ClassCastException e) {

        }
    }

    /**
     * Page to request, starting at 1; pageSize also serves as the threshold that decides whether
     * more pages exist.
     */
    int pageNum = 1;
    int pageSize = 10;

    public static CommonShareFragment newInstance() {
        Bundle bundle = new Bundle();
        CommonShareFragment instance = new CommonShareFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_common_share;
    }

    /**
     * 0 means the next page received replaces the adapter data, and 1 means it is appended.
     */
    private int loadMode = 0;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        presenter = new CommonSharePresenter(this);
        addStatusLayout(R.id.status_layout);
        // Read once here and used both as the dialog message and as the number dialed after
        // permission is granted.
        phone = SharedPreferencesUtils.getInstance(getActivity()).getPhone().getPhone();
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<RentCar, BaseViewHolder>(R.layout.item_common_share, list) {
            @Override
            protected void convert(BaseViewHolder helper, RentCar item) {
                // The status text comes from AuditStatus.of applied to the car's audit status.
                helper.setText(R.id.item_status, AuditStatus.of(item.getAuditStatus()).status);
                // Shows the first car photo when the photo list is non-null and non-empty,
                // otherwise the launcher icon.
                if (item.getCarPhoto() != null && item.getCarPhoto().size() != 0) {
                    Glide.with(getActivity()).load(item.getCarPhoto().get(0).getImage()).into((ImageView) helper.getView(R.id.item_car_image));
                } else {
                    Glide.with(getActivity()).load(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.item_car_image));
                }
                helper.setText(R.id.item_car_name, item.getCarBrand());
                helper.setText(R.id.item_plate_number, item.getPlateNumber());
                // Registering child ids sends taps on them to the OnItemChildClickListener in
                // initListener instead of the whole-item click.
                helper.addOnClickListener(R.id.item_car_location);
                helper.setText(R.id.item_car_info, item.getCarModel() + "/" + item.getGearType() + "/" + "乘坐" + item.getSeating() + "人");
                helper.setText(R.id.item_date, item.getStartTime() + "--" + item.getEndTime());
                // Each rent-type tag is hidden only when its price string equals "0.00" exactly;
                // for example, a day price of "120.00" keeps the day tag visible.
                if ("0.00".equals(item.getRentPrice())) {
                    helper.setVisible(R.id.item_hour_rent, false);
                } else {
                    helper.setText(R.id.item_hour_rent, "时租 ·");
                }
                if ("0.00".equals(item.getDayPrice())) {
                    helper.setVisible(R.id.item_day_rent, false);
                } else {
                    helper.setText(R.id.item_day_rent, "日租 ·");
                }
                if ("0.00".equals(item.getMonthPrice())) {
                    helper.setVisible(R.id.item_month_rent, false);
                } else {
                    helper.setText(R.id.item_month_rent, "月租");
                }
                // The buttons depend on two flags: with canRent "1" the online button reads as
                // already online when shangjiaStatus is "1"; with canRent not "1" it reads as
                // being rented in that case; when shangjiaStatus is not "1", both cases show the
                // go-online label.
                if ("1".equals(item.getCanRent())) {
                    if ("1".equals(item.getShangjiaStatus())) {
                        helper.setText(R.id.item_on_line_state, "已上线");
                        helper.setBackgroundRes(R.id.item_on_line_state, R.drawable.shape_e5e5e5_soild_10);
                        helper.setText(R.id.item_off_line_state, "下线");
                        helper.setBackgroundRes(R.id.item_off_line_state, R.drawable.shape_f7734c_soid_10);
                    } else {
                        helper.setText(R.id.item_on_line_state, "上线");
                        helper.setBackgroundRes(R.id.item_on_line_state, R.drawable.shape_e5e5e5_soild_10);
                        helper.setText(R.id.item_off_line_state, "下线...");
                        helper.setBackgroundRes(R.id.item_off_line_state, R.drawable.shape_f7734c_soid_10);
                    }
                } else {
                    if ("1".equals(item.getShangjiaStatus())) {
                        helper.setText(R.id.item_on_line_state, "租赁中...");
                        helper.setBackgroundRes(R.id.item_on_line_state, R.drawable.shape_e5e5e5_soild_10);
                        helper.setText(R.id.item_off_line_state, "下线");
                        helper.setBackgroundRes(R.id.item_off_line_state, R.drawable.shape_f7734c_soid_10);
                    } else {
                        helper.setText(R.id.item_on_line_state, "上线");
                        helper.setBackgroundRes(R.id.item_on_line_state, R.drawable.shape_e5e5e5_soild_10);
                        helper.setText(R.id.item_off_line_state, "下线...");
                        helper.setBackgroundRes(R.id.item_off_line_state, R.drawable.shape_f7734c_soid_10);
                    }
                }
                helper.addOnClickListener(R.id.item_on_line_state);
                helper.addOnClickListener(R.id.item_off_line_state);
                helper.addOnClickListener(R.id.location_icon);
            }


        };
        atyCommonShareRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        atyCommonShareRecycler.getRefreshableView().setAdapter(adapter);
        // The footer drives paging; its load callback, set in initListener, calls onLoading.
        adapter.addFooterView(mFooterView);
    }

    @Override
    public void initListener() {
        super.initListener();
        atyCommonShareRecycler.setOnRefreshListener(CommonShareFragment.this);
        mFooterView.setOnLoadListener(CommonShareFragment.this);
        atyCommonShareToolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(getActivity()).setTitle("车辆挂靠咨询电话").setMsg(phone)
                        .setPositiveButton("确定", new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Request code 1002 is matched in permissionSuccess, which then
                                // dials the stored phone number.
                                requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1002);
                            }
                        }).show();
            }
        });
        atyCommonShareToolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the host activity to handle action 0.
                mListener.onFragmentAction(0);
            }
        });
        atyCommonShareRecycler.getRefreshableView().addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which may hold several appended
                // pages.
                RentCar rentCar = (RentCar) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_car_location:
                        mIntent.setClass(getActivity(), CarLocationActivity.class);
                        mIntent.putExtra("lat", rentCar.getLatitude());
                        mIntent.putExtra("lng", rentCar.getLongitude());
                        // Uses the access point unless it equals the empty string, and otherwise
                        // falls back to the handover address.
                        String address = !"".equals(rentCar.getAccessPoint()) ? rentCar.getAccessPoint() : rentCar.getHandoverCaraddress();
                        mIntent.putExtra("car_address", address);
                        startActivity(mIntent);
                        break;
                    case R.id.item_on_line_state:
                        // Any car whose shangjiaStatus is "1" only shows a message; every other
                        // car sends status "1" to the presenter, whatever its canRent value.
                        if ("1".equals(rentCar.getCanRent())) {
                            if ("1".equals(rentCar.getShangjiaStatus())) {
                                toast("车辆已上线");
                            } else {
                                presenter.carIsOnlineStatus(rentCar.getId(), "1", SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid());
                            }
                        } else {
                            if ("1".equals(rentCar.getShangjiaStatus())) {
                                toast("车辆正在被租借中");
                            } else {
                                presenter.carIsOnlineStatus(rentCar.getId(), "1", SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid());
                            }
                        }
                        break;
                    case R.id.item_off_line_state:
                        // Only a car with both canRent and shangjiaStatus equal to "1" sends
                        // status "2"; every other combination only shows a message.
                        if ("1".equals(rentCar.getCanRent())) {
                            if ("1".equals(rentCar.getShangjiaStatus())) {
                                presenter.carIsOnlineStatus(rentCar.getId(), "2", SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid());
                            } else {
                                toast("车辆已下架");
                            }
                        } else {
                            if ("1".equals(rentCar.getShangjiaStatus())) {
                                toast("车辆正在被租借中，暂不可下架");
                            } else {
                                toast("车辆已下架");
                            }
                        }

                        break;
                    case R.id.location_icon:
                        // An IMEI that is null, empty or "0" counts as having no GPS device, so
                        // the message is shown instead.
                        if (rentCar.getImei() != null && !rentCar.getImei().equals("") && !rentCar.getImei().equals("0")) {
                            mIntent.setClass(getActivity(), WebActivity.class);
                            mIntent.putExtra("title", "车辆定位");
                            // The tracking page URL is built by inserting the IMEI into a fixed
                            // path.
                            mIntent.putExtra("url", "http://vehicle-tracker.example/api/vehicle_mounted/getCarPosition/" + rentCar.getImei() + ".jhtml");
                            startActivity(mIntent);
                        } else {
                            toast("该车辆未绑定GPS");
                        }
                        break;
                }
            }
        });
        // A tap anywhere else on a row opens the detail screen and passes the whole RentCar as the
        // "rent_car_info" extra.
        atyCommonShareRecycler.getRefreshableView().addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RentCar rentCar = (RentCar) adapter.getItem(position);
                mIntent.setClass(getActivity(), CommonShareCarDetailActivity.class);
                mIntent.putExtra("rent_car_info", rentCar);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads from page 1 each time the fragment starts, replacing the adapter data.
        loadMode = 0;
        pageNum = 1;
        presenter.getRentCarList(pageNum, pageSize, 1, SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), "3", SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid());
    }

    @Override
    public void onRetryClick(View view) {
        super.onRetryClick(view);
        // The status layout's retry action opens the apply-for-share screen, the same as the apply
        // button, instead of reloading.
        mIntent.setClass(getActivity(), ApplyForShareActivity.class);
        mIntent.putExtra("intente_type", "apply_share_car_info");
        startActivity(mIntent);
    }

    @Override
    public void getRentCarListSuccess(List<RentCar> list, String message) {
        // After this assignment the field holds only the received page, not everything the adapter
        // shows.
        this.list = list;
        if (loadMode == 0) {
            // In replace mode a null or empty page shows the empty state and does not call
            // setNewData.
            if (this.list == null || this.list.size() == 0) {
                statusLayout.isEmpty();
            } else {
                adapter.setNewData(this.list);
            }
        } else if (this.list != null) {
            adapter.addData(this.list);
        }
        // A page shorter than pageSize ends paging; for example, with pageSize 10, seven rows
        // finish the footer, while exactly ten leave it able to load more.
        if (this.list == null || this.list.size() < pageSize) {
            mFooterView.isFinish();
        } else {
            mFooterView.isHasMore();
        }
    }

    @Override
    public void getRentCarListFailure(String message) {
        // Undoes the increment made in onLoading so the next load asks for the same page again;
        // for example, a failed request for page 3 sets pageNum back to 2.
        if (loadMode == 1 && pageNum > 1) {
            pageNum--;
        }
        statusLayout.isError();
    }

    @Override
    public void carIsOnlineStatusSuccess(String result, String message) {
        toast(message);
        // After a status change the list reloads from page 1 in replace mode, so the changed
        // buttons are redrawn from fresh data.
        loadMode = 0;
        pageNum = 1;
        presenter.getRentCarList(pageNum, pageSize, 1, SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), "3", SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid());
    }

    @Override
    public void carIsOnlineStatusFailure(String message) {
        toast(message);
        // The status layout is set back to its finished state, leaving the current rows shown.
        statusLayout.isFinished();
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        if (requestCode == 1002) {
            ToolUtils.dialPhoneNumber(getActivity(), phone);
        }
    }

    /**
     * Starts empty and is filled from preferences in initView.
     */
    private String phone = "";

    /**
     * The apply button opens the application screen with the same extra as onRetryClick.
     */
    @OnClick(R.id.aty_common_share_apply_share_car)
    public void onViewClicked() {
        mIntent.setClass(getActivity(), ApplyForShareActivity.class);
        mIntent.putExtra("intente_type", "apply_share_car_info");
        startActivity(mIntent);
    }

    @Override
    public void onLoading() {
        loadMode = 1;
        // pageNum is incremented before the request, which is why getRentCarListFailure decrements
        // it.
        pageNum++;
        presenter.getRentCarList(pageNum, pageSize, 1, SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), "3", SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid());
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Pull-to-refresh resets to page 1 in replace mode, so the result replaces all rows.
        loadMode = 0;
        pageNum = 1;
        presenter.getRentCarList(pageNum, pageSize, 1, SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), "3", SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid());
    }

    @Override
    public void doOperation(Context context) {
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Ends the pull-to-refresh indicator whenever the base class hides progress.
        atyCommonShareRecycler.onRefreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
