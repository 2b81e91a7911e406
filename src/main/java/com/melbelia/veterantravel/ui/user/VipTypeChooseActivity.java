/*
 * Lets the user pick one of two membership options and starts the matching next screen. initView
 * reads the order passed in as "pay_order_info", preselects the first button and keeps type in
 * step with the radio group. onViewClicked, bound to the submit view, branches on type. Option 1
 * first queries the gift-sum endpoint on a worker thread and, on success, starts a goods request
 * and opens the address screen, while option 2 goes straight to payment. Both paths forward the
 * same order object.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.CurBaseActivity;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.bean.OrderInfo;
import com.melbelia.veterantravel.data.GoodApi;
import com.melbelia.veterantravel.data.Goodback;
import com.melbelia.veterantravel.ui.home.GoodAddressActivity;
import com.melbelia.veterantravel.ui.pay.PayMoneyActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class VipTypeChooseActivity extends CurBaseActivity {
    /**
     * 1 for the first button and 2 for any other checked button; initView sets it to 1.
     */
    private int type;
    RadioButton rbt1;
    RadioGroup mRadiogroup;
    private OrderInfo orderInfo ;

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_type_choose;
    }

    @Override
    public void initView(View savedInstanceState) {
        // Null if the caller passed no such extra, and that null is forwarded unchanged to the
        // next screen.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("pay_order_info");
        // The listener is attached only after this call, so it does not fire here and type is set
        // by hand on the next line.
        rbt1.setChecked(true);
        type=1;
        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbt_1) {
                    type=1;
                } else {
                    type=2;
                }
            }
        });
    }

    public void onViewClicked() {
        // Example: with the first button left checked, type is 1 and this branch runs. The request
        // runs off the main thread, and the address screen opens only from Success, so a failure
        // only shows the message.
        if (type==1){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GoodApi.getConfig("api/memberLvl/getGiftSum", "GET", new HashMap<>(), new Goodback() {
                        @Override
                        public void Success(Object o) {

                            getgoods();
                            Intent intent = new Intent();
                            intent.setClass(VipTypeChooseActivity.this, GoodAddressActivity.class);
                            intent.putExtra("intente_type", "viprecharge");
                            intent.putExtra("pay_order_info",orderInfo);
                            intent.putExtra("addresstype", "vipAddress");
                            // giftId carries the chosen option number, 1 here and 2 in the other
                            // branch.
                            intent.putExtra("giftId", 1);
                            startActivity(intent);
                        }

                        @Override
                        public void fail(Object o) {
                            toast(o.toString());
                        }
                    });
                }
            }).start();
        }else{
            Intent intent = new Intent();
            intent.setClass(this, PayMoneyActivity.class);
            intent.putExtra("intente_type", "viprecharge");
            intent.putExtra("pay_order_info",orderInfo);
            intent.putExtra("giftId", 2);
            // On this path the payment screen gets an empty order number.
            intent.putExtra("orderSn", "");
            startActivity(intent);
        }

    }


    private void getgoods() {
        Login info = SharedPreferencesUtils.getInstance(this).getLoginInfo();
        // getLoginInfo must return a stored login here, because its session id is read without a
        // check and is sent both in the query string and in the parameter map.
        final String session = info.getSessionid();
        final String url = "/hdshop-api/api//goods/findHome?sessionid=" + session;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("sessionid", session);
                GoodApi.getConfig(url, "GET", stringStringMap, new Goodback() {
                    @Override
                    public void Success(Object o) {


                    }

                    @Override
                    public void fail(Object o) {


                    }
                });
            }
        }).start();
    }
}
