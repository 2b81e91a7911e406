package com.melbelia.veterantravel.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.frame.android.widget.AlertDialog;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Phone;
import com.melbelia.veterantravel.bean.UpdateInfo;
import com.melbelia.veterantravel.mvp.presenter.MainPresenter;
import com.melbelia.veterantravel.mvp.view.MainView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;

/**
 * The main screen: the tab bar over the home, share and mine tabs. On start it fetches the
 * customer-service phone, which it keeps for the tabs, and the app's version info, offering an
 * update when the server's version is newer.
 */
public class MainActivity extends BaseActivity<MainPresenter, Object> implements MainView<Object> {

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(View mRootView) {
        presenter = new MainPresenter(this);
    }

    @Override
    public void doOperation(Context mContext) {
        presenter.getKeFu();
        presenter.updateInfo(ToolUtils.getVersionName(this), "5");
    }

    @Override
    public void kefuSuccess(Phone phone, String msg) {
        SharedPreferencesUtils.getInstance(this).savePhone(phone);
    }

    @Override
    public void updateInfoSuccess(final UpdateInfo updateInfo, String msg) {
        if (ToolUtils.isAPPUpdate(this, updateInfo.getVersion())) {
            new AlertDialog.Builder(this)
                    .setTitle("更新提示")
                    .setCancelable(false)
                    .setMsg(updateInfo.getContent())
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去更新", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.getUrl())));
                        }
                    })
                    .show();
        }
    }

    @Override
    public void updateInfoFail(String msg) {
    }
}
