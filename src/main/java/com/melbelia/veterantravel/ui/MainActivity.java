package com.melbelia.veterantravel.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.frame.android.widget.AlertDialog;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Phone;
import com.melbelia.veterantravel.bean.UpdateInfo;
import com.melbelia.veterantravel.mvp.presenter.MainPresenter;
import com.melbelia.veterantravel.mvp.view.MainView;
import com.melbelia.veterantravel.ui.home.CommonShareFragment;
import com.melbelia.veterantravel.ui.home.HomeFragment;
import com.melbelia.veterantravel.ui.home.MineFragment;
import com.melbelia.veterantravel.ui.home.NewHomeFragment;
import com.melbelia.veterantravel.ui.home.OnFragmentListener;
import com.melbelia.veterantravel.ui.home.ShareFragment;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;

/**
 * The main screen: the tab bar over the home, car map, share and mine tabs. The share tab shows
 * the user's shared cars or the share page, and its fragments switch between the two (action 0);
 * the home tab's share entry opens the share tab (action 1). On start it fetches the
 * customer-service phone, which it keeps for the tabs, and the app's version info, offering an
 * update when the server's version is newer.
 */
public class MainActivity extends BaseActivity<MainPresenter, Object> implements MainView<Object>, OnFragmentListener {
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_car, R.id.main_tab_share, R.id.main_tab_mine};
    private final Fragment[] tabs = {NewHomeFragment.newInstance(), HomeFragment.newInstance(),
            CommonShareFragment.newInstance(), MineFragment.newInstance()};
    /** The share tab's other page. */
    private Fragment otherSharePage = ShareFragment.newInstance();
    private Fragment shown;
    private RadioGroup tabBar;

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(View mRootView) {
        presenter = new MainPresenter(this);
        tabBar = (RadioGroup) findViewById(R.id.main_tabs);
        tabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        show(tabs[i]);
                    }
                }
            }
        });
        show(tabs[0]);
    }

    private void show(Fragment fragment) {
        // RadioGroup.check() reports the new tab twice; a second add of a fragment would throw.
        if (fragment == shown) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shown != null) {
            transaction.hide(shown);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment);
        }
        transaction.commit();
        shown = fragment;
    }

    @Override
    public void onFragmentAction(int action) {
        if (action == 0) {
            Fragment page = otherSharePage;
            otherSharePage = tabs[2];
            tabs[2] = page;
            show(page);
        } else if (action == 1) {
            tabBar.check(R.id.main_tab_share);
        }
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
