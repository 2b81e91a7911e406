/*
 * A confirmation screen shown after a successful payment. The "intente_type" extra picks the
 * toolbar title and hides the order-list link for invoice postage and membership payments. The
 * back key, the toolbar's left button and the aty_go_back view all call
 * MyApplication.removeExceptMain. The look-order view opens OrderActivity and finishes this
 * screen.
 */
package com.melbelia.veterantravel.ui.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.ui.order.OrderActivity;
import com.frame.android.widget.Toolbar;

/**
 * 支付成功界面
 */
public class PaySuccessActivity extends BaseActivity {
    Toolbar atyPayToolbar;
    TextView aty_look_order;

    private String intentType = "pay_rent_and_cash_money";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        intentType = getIntent().getStringExtra("intente_type");
        // Types not listed, such as "pay_rent_and_cash_money_noy", keep the layout's default title
        // and leave the order link visible.
        switch (intentType) {
            case "pay_rent_and_cash_money":
                atyPayToolbar.setTitle("支付租金和押金");
                break;
            case "pay_rent_relet_money":
                atyPayToolbar.setTitle("支付租金");
                break;
            case "pay_invoice_postage":
                atyPayToolbar.setTitle("支付发票邮费");
                aty_look_order.setVisibility(View.GONE);
                break;
            case "pay_rent_excess_money":
                atyPayToolbar.setTitle("支付租金");
                break;
            case "pay_carpool_money":
                atyPayToolbar.setTitle("支付顺风车费用");
                break;
            case "viprecharge":
                atyPayToolbar.setTitle("会员充值");
                aty_look_order.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void initListener() {
        super.initListener();
        atyPayToolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's left button behaves the same as the back key.
                MyApplication.removeExceptMain();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aty_go_back:
                MyApplication.removeExceptMain();
                break;

            case R.id.aty_look_order:
                // Reuses the mIntent inherited from BaseActivity.
                mIntent.setClass(this, OrderActivity.class);
                startActivity(mIntent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish does not run. Only removeExceptMain decides
        // which screens close.
        MyApplication.removeExceptMain();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void doOperation(Context mContext) {

    }
}
