/*
 * Signs a user in with a phone number and an SMS code. onClick validates the inputs and asks
 * CodeLoginPresenter either to send a code or to log in, and the presenter answers through the
 * four CodeLoginView callbacks. A sent code starts a countdown on the get-code view, and a
 * successful login saves the session and opens MainActivity. Clicks reach onClick through
 * CodeLoginActivity_ViewBinding, and presenter is created in initView, which has to run before any
 * click uses it.
 */
package com.melbelia.veterantravel.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.mvp.presenter.CodeLoginPresenter;
import com.melbelia.veterantravel.mvp.view.CodeLoginView;
import com.melbelia.veterantravel.ui.MainActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.CountDownTimerUtils;
import com.frame.android.widget.Toolbar;

/**
 * 验证码登录
 */
public class CodeLoginActivity extends BaseActivity<CodeLoginPresenter, Object> implements CodeLoginView<Object> {


    Toolbar atyLoginToolbar;
    EditText atyInputPhone;
    EditText atyInputCode;
    TextView atyGetCode;

    private CountDownTimerUtils countDownTimerUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_code_login;
    }

    @Override
    public void initView(View mRootView) {
        presenter = new CodeLoginPresenter(this);
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * For both actions the trimmed phone text must be non-empty; to send a code it must also be
     * exactly 11 characters, so entering 10 characters shows the wrong-number toast and sends
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aty_get_code:
                if (TextUtils.isEmpty(atyInputPhone.getText().toString().trim())) {
                    toast("请输入您的手机号码");
                    return;
                }

                if (atyInputPhone.getText().toString().trim().length() != 11) {
                    toast("请输入正确的手机号码");
                    return;
                }
                presenter.getMsgCode(atyInputPhone.getText().toString().trim());
                break;
            case R.id.aty_login_btn:
                if (TextUtils.isEmpty(atyInputPhone.getText().toString().trim())) {
                    toast("请输入您的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(atyInputCode.getText().toString().trim())) {
                    toast("请输入该号码收到的验证码");
                    return;
                }
                // This check measures the text as typed, without trimming, so the code must be
                // exactly 6 characters; 5 characters shows the wrong-code toast and no login is
                // attempted.
                if (atyInputCode.getText().toString().length() != 6) {
                    toast("验证码输入错误");
                    return;
                }
                presenter.loginByCode(atyInputPhone.getText().toString().trim(), atyInputCode.getText().toString().trim());
                break;
            // Reuses the inherited mIntent and only changes its target class.
            case R.id.tv_register:
                mIntent.setClass(this, RegisterActivity.class);
                startActivity(mIntent);
                break;
        }
    }


    @Override
    public void getMsgCodeSuccess(String msg, String t) {
        toast(t);
        countDownTimerUtils = new CountDownTimerUtils(this, atyGetCode, 60000, 1000);
        countDownTimerUtils.start();

    }

    @Override
    public void getMsgCodeFailure(String msg) {
        toast(msg);
    }

    @Override
    public void loginSuccess(Login t, String msg) {
        toast(msg);
        // The login is saved with the flag true before MainActivity is started, and
        // MyApplication.removeAll is called only after startActivity has been issued.
        SharedPreferencesUtils.getInstance(this).saveLoginInfo(true, t);
        mIntent.setClass(this, MainActivity.class);
        startActivity(mIntent);
        MyApplication.removeAll();
    }

    @Override
    public void loginFailure(String msg) {
        toast(msg);
    }
}
