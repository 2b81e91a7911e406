/*
 * Veteran fast car screen: it supplies only the activity_veteran_fast_car layout to BaseActivity
 * and leaves view setup and doOperation empty, so it shows that layout without any behavior of its
 * own.
 */
package com.melbelia.veterantravel.ui.fastcar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;

/**
 * 退役军人专车
 */

public class VeteranFastCarActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_veteran_fast_car;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void doOperation(Context context) {

    }
}
