/*
 * Screen that supplies the screete layout through bindLayout and leaves its view-setup and
 * operation hooks empty, so it adds no behaviour of its own.
 */
package com.melbelia.veterantravel.ui.login;

import android.content.Context;
import android.view.View;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {


    @Override
    public int bindLayout() {
        return R.layout.screete;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void doOperation(Context context) {
    }
}
