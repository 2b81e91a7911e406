/*
 * Order hub screen with two text entries: one opens OrderActivity and the other
 * GoodsOrderActivity. Its two TextView fields are filled by OrderCenterActivity_ViewBinding, and
 * initView only attaches the click listeners.
 */
package com.melbelia.veterantravel.ui.order.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.ui.order.OrderActivity;

/**
 * 订单中心
 */
public class OrderCenterActivity extends BaseActivity {

    TextView rentcar_order;
    TextView goods_order;

    @Override
    public int bindLayout() {
        return R.layout.order_center;
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void initView(View v) {
        rentcar_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners reuse the inherited mIntent, so each tap sets its own target
                // class again before starting the activity.
                mIntent.setClass(OrderCenterActivity.this, OrderActivity.class);
                startActivity(mIntent);
            }
        });
        goods_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent.setClass(OrderCenterActivity.this, GoodsOrderActivity.class);
                startActivity(mIntent);
            }
        });
    }
}
