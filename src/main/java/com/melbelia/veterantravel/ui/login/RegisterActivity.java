/*
 * Registration screen: doOperation asks RegisterPresenter for an auth page, and getAuthPageSuccess
 * stores the session code that every later register call sends. The activity also requests a
 * verification code for a phone number, then submits the phone number, code, password and session
 * code. Results come back through the RegisterView callbacks. RegisterActivity_ViewBinding fills
 * the view fields and routes taps on the code button, checkbox, register button and login link
 * into onClick. A successful code request starts a countdown on the get-code button, and a
 * successful registration opens LoginActivity.
 */
package com.melbelia.veterantravel.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.AuthPage;
import com.melbelia.veterantravel.mvp.presenter.RegisterPresenter;
import com.melbelia.veterantravel.mvp.view.RegisterView;
import com.melbelia.veterantravel.ui.user.WebActivity;
import com.melbelia.veterantravel.widget.CountDownTimerUtils;
import com.frame.android.widget.AlertDialog;
import com.frame.android.widget.Toolbar;

import java.net.URLEncoder;
import java.util.List;

public class RegisterActivity extends BaseActivity<RegisterPresenter, Object>
        implements RegisterView<Object> {

    /**
     * RegisterActivity_ViewBinding assigns this toolbar and the views below, so they are null
     * until binding has run and null again after unbind.
     */
    Toolbar atyRegisterToolbar;
    EditText atyInputPhone;
    EditText atyInputCode;
    TextView atyGetCodeBtn;
    EditText atyInputPassword;
    CheckBox atyCheckBox;
    TextView secreat;
    /**
     * Stays empty until getAuthPageSuccess replaces it; each register call sends whatever value it
     * holds at that moment.
     */
    private String sessionCode = "";
    private String aliAuthUrl = "";
    private AuthPage authPage;
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // doOperation calls into this presenter, so initView must have run before it.
        presenter = new RegisterPresenter(this);
        authPage = new AuthPage();
        secreat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mIntent is inherited and shared; only its target class changes, so the title and
                // url extras put here stay on it for later launches from onClick and
                // registerSuccess.
                mIntent.setClass(RegisterActivity.this, WebActivity.class);
                mIntent.putExtra("title", "服务协议");
                mIntent.putExtra("url", "http://app.example/api/view/article/12");
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void doOperation(Context context) {
        presenter.getAuthPage();
    }

    @Override
    public void getAuthPageSuccess(AuthPage data, String message) {
        // The whole response is kept, and its session code and auth URL are copied out, so a
        // register call made after this carries the new session code.
        authPage = data;
        sessionCode = authPage.getSessionCode();
        aliAuthUrl = authPage.getAuthUrl();
    }

    @Override
    public void getAuthPageFailure(String message) {

    }

    /**
     * Single handler for every bound click, dispatching on view id; each validation branch shows a
     * toast and returns early, so nothing is sent to the presenter.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aty_get_code_btn:
                // The phone number is checked first for being empty and then for exactly 11
                // characters, so a 10-digit entry gets the second toast.
                if (TextUtils.isEmpty(atyInputPhone.getText().toString().trim())) {
                    toast("请输入您的手机号码");
                    return;
                }
                // The 11-character check counts the trimmed text, which is the value that gets sent.
                if (atyInputPhone.getText().toString().trim().length() != 11) {
                    toast("请输入正确的手机号码");
                    return;
                }
                // The code request goes out only after both phone checks pass.
                presenter.getMsgCode(atyInputPhone.getText().toString().trim());
                break;
            case R.id.aty_register_btn:
                // Checks run in a fixed order: phone present, code present, code length 6,
                // password present, password length at least 6; only the first failure's toast is
                // shown.
                if (TextUtils.isEmpty(atyInputPhone.getText().toString().trim())) {
                    toast("请输入您的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(atyInputCode.getText().toString().trim())) {
                    toast("请输入该号码收到的验证码");
                    return;
                }
                if (atyInputCode.getText().toString().length() != 6) {
                    toast("验证码输入错误");
                    return;
                }
                if (TextUtils.isEmpty(atyInputPassword.getText().toString().trim())) {
                    toast("请设置密码");
                    return;
                }
                // The minimum of 6 is counted after trimming, on the same password that is sent.
                if (atyInputPassword.getText().toString().trim().length() < 6) {
                    toast("密码长度最少6位");
                    return;
                }

                // All inputs are trimmed again here, and sessionCode is whatever the auth page
                // last delivered.
                presenter.register(atyInputPhone.getText().toString().trim(), atyInputCode.getText().toString().trim(), atyInputPassword.getText().toString().trim(),sessionCode);
                break;
            case R.id.tv_login:
                mIntent.setClass(this, LoginActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_privacy:
                mIntent.setClass(this, PrivacyActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void getMsgCodeSuccess(String data, String message) {
        toast(message);
        // Each successful request builds a new timer bound to the get-code button and starts it;
        // the field only keeps a reference to the newest one.
        countDownTimerUtils = new CountDownTimerUtils(this, atyGetCodeBtn, 60000, 1000);
        countDownTimerUtils.start();
    }

    @Override
    public void getMsgCodeFailure(String message) {
        toast(message);
    }

    @Override
    public void getAuthPageInfoSuccess(String data, String message) {
        // Sends registration with the current field contents, the same call the register button
        // makes, but without running the button's checks.
        presenter.register(atyInputPhone.getText().toString().trim(), atyInputCode.getText().toString().trim(), atyInputPassword.getText().toString().trim(),sessionCode);
    }

    @Override
    public void getAuthPageInfoFailure(String message) {

    }

    @Override
    public void registerSuccess(String data, String message) {
        toast(message);
        // LoginActivity is started before MyApplication.removeAll() runs.
        mIntent.setClass(this, LoginActivity.class);
        startActivity(mIntent);
        MyApplication.removeAll();
    }

    @Override
    public void registerFailure(String message) {
        toast(message);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    /**
     * 跳转支付宝进行认证，未安装支付宝时提示下载 ;
     */
    private void doVerify(final String url) {
        // When some app handles the alipays: scheme, the given URL is wrapped into a startapp deep
        // link; otherwise a dialog offers a download page.
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("alipays://platformapi/startapp"
                    + "?appId=" + "20000067"
                    + "&url=" + URLEncoder.encode(url));
            intent.setData(uri);
            startActivity(intent);
        } else {
            new AlertDialog.Builder(this).setTitle("提示").setMsg("是否下载并安装支付宝完成认证?").setPositiveButton("下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent action = new Intent(Intent.ACTION_VIEW);
                    action.setData(Uri.parse("https://m.alipay.com"));
                    startActivity(action);
                }
            }).setNegativeButton("取消", null)
                    .show();
        }
    }

    // 判断支付宝是否可用;
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        // The query lists activities that accept a VIEW intent for alipays:; one match or more
        // counts as available, and a null list counts as none.
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

}
