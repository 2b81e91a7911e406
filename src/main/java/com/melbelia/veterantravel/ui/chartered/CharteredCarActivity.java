/*
 * Shows the charter-car list: a pull-to-refresh list whose rows each show the launcher icon with a
 * fixed name and info line, and a tap on any row opens CharteredCarDetailActivity. The two list
 * fields are assigned by CharteredCarActivity_ViewBinding, and they must be set before initView
 * and initListener run, since both dereference atyCharterCarRecycler.
 */
package com.melbelia.veterantravel.ui.chartered;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

//包车
public class CharteredCarActivity extends BaseActivity {
    RecyclerView atySelectCarTypeRecycler;
    PullToRefreshRecyclerView atyCharterCarRecycler;


    /**
     * Backing rows for adapter. Only its size matters, because convert ignores each item's value
     * and writes the same content into every row.
     */
    private List<String> list;
    private BaseQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_chartered_car;
    }

    @Override
    public void initView(View mainView) {
        // Four empty strings give four identical rows.
        list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_charter_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                Glide.with(CharteredCarActivity.this).load(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.item_car_image));
                helper.setText(R.id.item_car_name, "车辆名称");
                helper.setText(R.id.item_car_info, "厢数/1.5自动/乘坐X人");
            }
        };

        // The layout manager and adapter go on the inner RecyclerView returned by
        // getRefreshableView, not on the pull-to-refresh wrapper itself.
        atyCharterCarRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        atyCharterCarRecycler.getRefreshableView().setAdapter(adapter);
    }


    @Override
    public void initListener() {
        super.initListener();
        // The listener is attached to the same inner RecyclerView that draws the rows. Position is
        // not read, so every row opens the same detail screen.
        atyCharterCarRecycler.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent.setClass(CharteredCarActivity.this, CharteredCarDetailActivity.class);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void doOperation(Context context) {

    }
}
