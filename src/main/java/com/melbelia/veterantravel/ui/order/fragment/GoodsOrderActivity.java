/*
 * Shows goods orders in two tabs, "待发货" (awaiting shipment) and "已发货" (shipped). Each tab is a
 * WaiteSendFragment built with a status code, "2" or "3". The tab layout takes its tabs from the
 * pager, so the order of titles must match the order of fragmentList. The toolbar's back button
 * and the system back key both call MyApplication.removeExceptMain instead of only finishing this
 * screen.
 */
package com.melbelia.veterantravel.ui.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.adapter.FragmentAdapter;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.widget.NoScrollViewPager;
import com.frame.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderActivity extends BaseActivity {

    Toolbar atyOrderToolbar;
    XTabLayout atyOrderTabLayout;
    NoScrollViewPager atyOrderViewPager;

    private List<Fragment> fragmentList;
    /**
     * Index 0 titles the "2" fragment and index 1 titles the "3" fragment; reordering one list
     * without the other mislabels the tabs.
     */
    private String[] titles = {"待发货", "已发货"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void initView(View view) {
        fragmentList = new ArrayList<>();
        fragmentList.add(new WaiteSendFragment("2"));
        fragmentList.add(new WaiteSendFragment("3"));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        atyOrderViewPager.setAdapter(fragmentAdapter);
        // A limit of 2 keeps both tab fragments alive while the user switches between them.
        atyOrderViewPager.setOffscreenPageLimit(2);
        // setupWithViewPager builds the tabs from the adapter's titles, so it runs after the
        // adapter is set.
        atyOrderTabLayout.setupWithViewPager(atyOrderViewPager);
    }

    @Override
    public void initListener() {
        super.initListener();
        atyOrderToolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.removeExceptMain();
            }
        });
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish does not happen; removeExceptMain alone
        // decides what back does.
        MyApplication.removeExceptMain();
    }
}
