/*
 * Shows the user's orders as three tabs: self-drive rental, carpool and my shared car. Each tab is
 * a fragment in a pager linked to the tab layout. Both back and the toolbar's left button leave
 * through MyApplication.removeExceptMain.
 */
package com.melbelia.veterantravel.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.adapter.FragmentAdapter;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.ui.order.fragment.CarpoolOrderFragment;
import com.melbelia.veterantravel.ui.order.fragment.MyShareCarOrderFragment;
import com.melbelia.veterantravel.ui.order.fragment.RentCarOrderFragment;
import com.melbelia.veterantravel.widget.NoScrollViewPager;
import com.frame.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 *
 */

public class OrderActivity extends BaseActivity {

    Toolbar atyOrderToolbar;

    XTabLayout atyOrderTabLayout;
    NoScrollViewPager atyOrderViewPager;

    /**
     * Tab titles must stay in the same order as the fragments added in initView, so each index
     * describes the same page.
     */
    private String[] titles = {"自驾租车", "顺风车", "我的共享车"};

    private List<Fragment> fragmentList;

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
        fragmentList.add(RentCarOrderFragment.newInstance());
        fragmentList.add(CarpoolOrderFragment.newInstance());
        fragmentList.add(MyShareCarOrderFragment.newInstance());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        atyOrderViewPager.setAdapter(fragmentAdapter);
        // With three pages, a limit of 3 keeps every fragment alive while switching tabs, so none
        // is rebuilt.
        atyOrderViewPager.setOffscreenPageLimit(3);
        // Must follow setAdapter, because the tabs are created from the pager's adapter.
        atyOrderTabLayout.setupWithViewPager(atyOrderViewPager);
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void initListener() {
        super.initListener();
        atyOrderToolbar.setLeftListener(view -> {
            MyApplication.removeExceptMain();
        });

    }

    @Override
   public void onBackPressed() {
        MyApplication.removeExceptMain();
    }

}
