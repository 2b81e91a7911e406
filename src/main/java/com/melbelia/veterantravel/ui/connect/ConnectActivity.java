package com.melbelia.veterantravel.ui.connect;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.android.widget.StatusLayout;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.ConnectCar;
import com.melbelia.veterantravel.mvp.presenter.ConnectPresenter;
import com.melbelia.veterantravel.mvp.view.ConnectView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The car owner's handovers, in two tabs: cars waiting to be picked up and cars out on a rental
 * (to be handed back). A tap opens the handover detail, as a pick-up or a return by tab; a row's
 * inspection button opens the pick-up or return inspection of that car.
 */
public class ConnectActivity extends BaseActivity<ConnectPresenter, Object> implements ConnectView<Object> {
    /** Handover states the list is asked for: waiting for pick-up, and in a transaction. */
    private static final String STATUS_PENDING = "PENDING_ORDERS";
    private static final String STATUS_TRANSACTION = "TRANSACTION";
    /** The list is asked for as the car owner. */
    private static final String USER_TYPE_OWNER = "1";
    private static final int PAGE_SIZE = 20;

    private TextView atyConnectTabPending;
    private TextView atyConnectTabTransaction;
    private ListView atyConnectList;
    private StatusLayout statusLayout;

    private final List<ConnectCar> connectCarList = new ArrayList<>();
    private CommonAdapter<ConnectCar> adapter;
    private String status = STATUS_PENDING;
    private int pageIndex = 1;
    private boolean loading;
    /** False once a page came back short, so no further page is asked for. */
    private boolean hasMore = true;

    @Override
    public int bindLayout() {
        return R.layout.activity_connect;
    }

    @Override
    public void initView(View mRootView) {
        atyConnectTabPending = (TextView) findViewById(R.id.aty_connect_tab_pending);
        atyConnectTabTransaction = (TextView) findViewById(R.id.aty_connect_tab_transaction);
        atyConnectList = (ListView) findViewById(R.id.aty_connect_list);
        statusLayout = (StatusLayout) findViewById(R.id.status_layout);
        presenter = new ConnectPresenter(this);
        addStatusLayout(R.id.status_layout);
        // Rows: car model, order number, renter, the order's time, and the owner's inspection of
        // the pick-up or the return.
        adapter = new CommonAdapter<ConnectCar>(this, R.layout.item_connect_car, connectCarList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, final ConnectCar car, int position) {
                helper.setText(R.id.item_car_models, car.getCarModels());
                helper.setText(R.id.item_order_sn, "订单号：" + car.getOrderSn());
                helper.setText(R.id.item_user_name, "租客：" + car.getUserName());
                helper.setText(R.id.item_create_time, car.getCreateTime());
                TextView inspect = helper.getView(R.id.item_inspect);
                inspect.setText(STATUS_PENDING.equals(status) ? "接车检验" : "交车检验");
                inspect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ConnectActivity.this, TransactionConnectActivity.class);
                        intent.putExtra("intente_type", STATUS_PENDING.equals(status) ? "connect_car" : "deal_car");
                        intent.putExtra("connect_car_info", car);
                        startActivity(intent);
                    }
                });
            }
        };
        atyConnectList.setAdapter(adapter);
        showTab();
    }

    @Override
    public void initListener() {
        atyConnectTabPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTo(STATUS_PENDING);
            }
        });
        atyConnectTabTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTo(STATUS_TRANSACTION);
            }
        });

        atyConnectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConnectCar connectCar = connectCarList.get(position);
                mIntent.setClass(ConnectActivity.this, ConnectDetailActivity.class);
                mIntent.putExtra("intente_type", STATUS_PENDING.equals(status) ? "connect_car" : "deal_car");
                mIntent.putExtra("order_id", connectCar.getOrderid());
                mIntent.putExtra("car_model", connectCar.getCarModels());
                mIntent.putExtra("key_from_to", "connect_car_list");
                startActivity(mIntent);
            }
        });

        // Reaching the last row asks for the next page.
        atyConnectList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && hasMore && !loading) {
                    load(pageIndex + 1);
                }
            }
        });
    }

    @Override
    public void doOperation(Context mContext) {
        load(1);
    }

    /** Back from a handover detail, whose confirmation may have moved a car on: reload. */
    @Override
    protected void onRestart() {
        super.onRestart();
        load(1);
    }

    @Override
    public void onRetryClick(View v) {
        load(1);
    }

    private void switchTo(String newStatus) {
        if (newStatus.equals(status)) {
            return;
        }
        status = newStatus;
        showTab();
        connectCarList.clear();
        adapter.notifyDataSetChanged();
        load(1);
    }

    private void showTab() {
        boolean pending = STATUS_PENDING.equals(status);
        atyConnectTabPending.setTextColor(ContextCompat.getColor(this, pending ? R.color.colorPrimary : R.color.text_color1));
        atyConnectTabTransaction.setTextColor(ContextCompat.getColor(this, pending ? R.color.text_color1 : R.color.colorPrimary));
    }

    /**
     * Asks for one page. The presenter's arguments reach the server in this order: handover
     * status, user type, user id, session id, page number, page size.
     */
    private void load(int page) {
        loading = true;
        pageIndex = page;
        if (page == 1) {
            hasMore = true;
            statusLayout.isLoading();
        }
        presenter.getConnectCar(status, USER_TYPE_OWNER,
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                page, PAGE_SIZE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showData(Object data, String msg) {
        loading = false;
        List<ConnectCar> page = data == null ? new ArrayList<ConnectCar>() : (List<ConnectCar>) data;
        if (pageIndex == 1) {
            connectCarList.clear();
        }
        connectCarList.addAll(page);
        hasMore = page.size() >= PAGE_SIZE;
        adapter.notifyDataSetChanged();
        if (connectCarList.isEmpty()) {
            statusLayout.isEmpty();
        } else {
            statusLayout.isFinished();
        }
    }

    @Override
    public void failure(String msg) {
        loading = false;
        toast(msg);
        if (pageIndex == 1) {
            connectCarList.clear();
            adapter.notifyDataSetChanged();
            statusLayout.isError();
        } else {
            // No further page is asked for until the list is loaded again from its first page.
            pageIndex--;
            hasMore = false;
        }
    }

}
