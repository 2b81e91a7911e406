/*
 * Settings screen that checks the server for a newer app version and offers a download, opens the
 * about, feedback, question, join and contact screens, and logs the user out. doOperation asks the
 * presenter for update info using the current version name. The success callback stores the reply
 * and, when ToolUtils reports it newer, sets isUpdate and shows the imgUpdate badge. A later click
 * on the check-updates row reads that stored state. All clicks go through onViewClicked, which is
 * wired partly by SettingActivity_ViewBinding and partly in initView.
 */
package com.melbelia.veterantravel.ui.more;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.UpdateInfo;
import com.melbelia.veterantravel.mvp.presenter.SettingPresenter;
import com.melbelia.veterantravel.mvp.view.SettingView;
import com.melbelia.veterantravel.ui.join.ContactActivity;
import com.melbelia.veterantravel.ui.join.JoinNeedActivity;
import com.melbelia.veterantravel.ui.login.LoginActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.widget.AlertDialog;

/**
 * Describe:设置界面
 */

public class SettingActivity extends BaseActivity<SettingPresenter, UpdateInfo> implements SettingView<UpdateInfo> {
    /**
     * Assigned by the binding class; updateInfoSuccess makes it visible and updateInfoFailure
     * hides it.
     */
    ImageView imgUpdate;

    /**
     * Set true only by updateInfoSuccess when a newer version exists, so until the server answers,
     * a check-updates click reports the app as current.
     */
    private boolean isUpdate = false;
    /**
     * Starts as an empty UpdateInfo from initView and is replaced by the server's reply; its
     * content and url feed the update dialog.
     */
    private UpdateInfo updateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dispatches by view id, and ids not listed fall through and do nothing. The navigation cases
     * reuse the base class's shared mIntent and only change its target class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //检查更新
            case R.id.aty_check_updates:
                // Depends on an earlier updateInfoSuccess. The dialog is not cancelable, so the
                // user must pick one of its buttons.
                if (isUpdate) {
                    new AlertDialog.Builder(this)
                            .setTitle("更新提示")
                            .setCancelable(false)
                            .setMsg(updateInfo.getContent())
                            .setNegativeButton("取消", null)
                            .setPositiveButton("去更新", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A new Intent replaces the shared mIntent so the VIEW action
                                    // carries the download URL as its data, and the system
                                    // resolves a handler for that URL.
                                    mIntent = new Intent();
                                    mIntent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(updateInfo.getUrl());
                                    mIntent.setData(content_url);
                                    startActivity(mIntent);
                                }
                            })
                            .show();
                } else {
                    toast("已是最新版本");
                }
                break;
            //关于
            case R.id.aty_about:
                mIntent.setClass(this, AboutActivity.class);
                startActivity(mIntent);
                break;
            //意见反馈
            case R.id.aty_feedback:
                mIntent.setClass(this, FeedbackActivity.class);
                startActivity(mIntent);
                break;
            //问题反馈
            case R.id.aty_question:
                mIntent.setClass(this, QuestionActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_join_need:
                mIntent.setClass(this, JoinNeedActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_contact:
                mIntent.setClass(this, ContactActivity.class);
                startActivity(mIntent);
                break;
            //退出登录
            case R.id.aty_login_out:
                // Logout asks for confirmation first. On confirm it clears everything held by
                // SharedPreferencesUtils, opens the login screen, and then calls
                // MyApplication.removeAll.
                new AlertDialog.Builder(this)
                        .setTitle("退出登录")
                        .setCancelable(false)
                        .setMsg("退出登录将清空您的登录信息，确定要退出登录吗？")
                        .setNegativeButton("", null)
                        .setPositiveButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SharedPreferencesUtils.getInstance(SettingActivity.this).clearAll();
                                mIntent.setClass(SettingActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                                MyApplication.removeAll();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void initView(View view) {
        // The presenter must exist before doOperation uses it, and updateInfo gets a default
        // instance so the field is not null before the server replies.
        presenter = new SettingPresenter(this);
        updateInfo = new UpdateInfo();
        // These two rows are wired by hand here; the other clickable rows are wired by
        // SettingActivity_ViewBinding.
        findViewById(R.id.aty_join_need).setOnClickListener(this::onViewClicked);
        findViewById(R.id.aty_contact).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void doOperation(Context context) {
        // Sends the current version name and the constant "5" to the presenter; the reply arrives
        // in updateInfoSuccess or updateInfoFailure.
        presenter.updateInfo(ToolUtils.getVersionName(this), "5");
    }

    @Override
    public void updateInfoSuccess(UpdateInfo data, String msg) {
        updateInfo = data;
        // Only a newer server version sets isUpdate; an equal or older version leaves the flag and
        // the badge as they were.
        if (ToolUtils.isAPPUpdate(this, updateInfo.getVersion())) {
            isUpdate = true;
            imgUpdate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateInfoFailure(String msg) {
        // A failed check clears the flag and hides the badge, so the next check-updates click
        // reports the app as current.
        isUpdate = false;
        imgUpdate.setVisibility(View.GONE);
    }


    /**
     * 获取本地APP的版本号
     *
     * @param context
     */
    public static int getLocalVersion(Context context) {
        // Stays 0 when the package lookup fails, because the exception is only printed.
        int localVersion = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
            Log.d("devtag", "本软件的版本号。。" + localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }


}
