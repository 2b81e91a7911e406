/*
 * Shows the member levels as a list of names and fees and starts buying the tapped level. initView
 * binds the views and an adapter that reads levelList. doOperation, and later the status layout's
 * retry, call getLevels, which fetches the levels off the main thread and refills levelList on it.
 * A tap builds an OrderInfo from the level's id and fee and sends it on with the "viprecharge"
 * type.
 */
package com.melbelia.veterantravel.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.frame.android.bean.HttpResult;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.CurBaseActivity;
import com.melbelia.veterantravel.bean.MemberLvlList;
import com.melbelia.veterantravel.bean.OrderInfo;
import com.melbelia.veterantravel.bean.UserAwardBean;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.pay.PayMoneyActivity;
import com.melbelia.veterantravel.ui.user.VipTypeChooseActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Opening a membership: the member levels with their fees (title from the "title" extra). Taking
 * a level goes on the way the VIP page does: the first level through the membership type choice,
 * the others straight to payment.
 */
public class VipActivity extends CurBaseActivity {
    private Toolbar atyVipToolbar;
    private ListView atyVipLevelList;
    private StatusLayout statusLayout;

    /**
     * The adapter holds this very list, so getLevels changes its contents in place instead of
     * assigning a new list.
     */
    private final List<UserAwardBean> levelList = new ArrayList<>();
    private CommonAdapter<UserAwardBean> adapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_vip;
    }

    @Override
    public void initView(View mRootView) {
        atyVipToolbar = (Toolbar) findViewById(R.id.aty_vip_toolbar);
        atyVipLevelList = (ListView) findViewById(R.id.aty_vip_level_list);
        statusLayout = (StatusLayout) findViewById(R.id.status_layout);
        addStatusLayout(R.id.status_layout);

        // The title extra is optional; without it the toolbar is left as the layout set it.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            atyVipToolbar.setTitle(title);
        }
        adapter = new CommonAdapter<UserAwardBean>(this, R.layout.item_vip_level, levelList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, UserAwardBean level, int position) {
                helper.setText(R.id.item_vip_name, level.getName());
                // Locale.CHINA fixes the decimal separator, so a fee of 12.5 shows as ¥12.50
                // whatever the device locale is.
                helper.setText(R.id.item_vip_fee, String.format(Locale.CHINA, "¥%.2f", level.getFee()));
            }
        };
        atyVipLevelList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        atyVipLevelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserAwardBean level = levelList.get(position);
                // The id and fee go into the order as their string forms, built by concatenation.
                OrderInfo orderInfo = new OrderInfo(level.getId() + "", level.getFee() + "");
                Intent intent = new Intent();
                // Only the first row (position 0) goes through VipTypeChooseActivity; every other
                // row goes straight to PayMoneyActivity.
                intent.setClass(VipActivity.this, position == 0 ? VipTypeChooseActivity.class : PayMoneyActivity.class);
                intent.putExtra("intente_type", "viprecharge");
                intent.putExtra("pay_order_info", orderInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void doOperation(Context mContext) {
        getLevels();
    }

    @Override
    public void onRetryClick(View v) {
        getLevels();
    }

    /** Loads the member levels with the stored session. */
    private void getLevels() {
        // The loading state is shown first; each outcome below replaces it with the error, empty
        // or finished state.
        statusLayout.isLoading();
        // The session id is read from the stored login info on every load, so a retry picks up the
        // current one.
        String sessionid = SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid();
        // The request runs on a fresh thread, and its result comes back on the main thread, where
        // the list and the status layout may be touched.
        RetrofitUtils.getInstance().getListMemberLvlList(sessionid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<MemberLvlList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResult<MemberLvlList> result) {
                        // A null code or any code other than 1 counts as a failure: the server's
                        // message is toasted and the error state is shown, while levelList keeps
                        // whatever it held before.
                        if (result.getCode() == null || result.getCode() != 1) {
                            toast(result.getMessage());
                            statusLayout.isError();
                            return;
                        }
                        // Clearing first keeps a retry from doubling the rows; a missing object or
                        // level list leaves the list empty, which leads to the empty state.
                        levelList.clear();
                        if (result.getObject() != null && result.getObject().getMemberLvlList() != null) {
                            levelList.addAll(result.getObject().getMemberLvlList());
                        }
                        adapter.notifyDataSetChanged();
                        if (levelList.isEmpty()) {
                            statusLayout.isEmpty();
                        } else {
                            statusLayout.isFinished();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error shows a fixed message, since there is no server
                        // message to show.
                        toast("网络连接失败，请稍后重试");
                        statusLayout.isError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
