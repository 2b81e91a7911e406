/*
 * Provides the password login screen and the way into the other sign-in flows. onClick either
 * validates phone and password and calls LoginPresenter.login, or opens the forgot-password,
 * code-login or register screen. The presenter reports a successful login through showData, which
 * saves the session, starts a background login to the chat server through EMClient, and opens
 * MainActivity without waiting for that login. initListener adds a handler on secreat that opens
 * the service agreement in WebActivity.
 */
package com.melbelia.veterantravel.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.mvp.presenter.LoginPresenter;
import com.melbelia.veterantravel.mvp.view.LoginView;
import com.melbelia.veterantravel.ui.MainActivity;
import com.melbelia.veterantravel.ui.user.WebActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.frame.android.widget.Toolbar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * 用户登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter, Login> implements LoginView<Login> {


    Toolbar atyLoginToolbar;
    EditText atyInputPhone;
    EditText atyInputPassword;
    TextView secreat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(View mRootView) {
        presenter = new LoginPresenter(this);
    }

    @Override
    public void doOperation(Context context) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aty_login_btn:
                // Only emptiness of the trimmed inputs is checked here; there is no length rule on
                // the phone number or the password, unlike the code-based screens.
                if (TextUtils.isEmpty(atyInputPhone.getText().toString().trim())) {
                    toast("请输入您的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(atyInputPassword.getText().toString().trim())) {
                    toast("请输入密码");
                    return;
                }
                presenter.login(atyInputPhone.getText().toString().trim(), atyInputPassword.getText().toString().trim());
                break;
            case R.id.aty_forget_password:
                mIntent.setClass(this, ForgetPasswordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_code_login:
                mIntent.setClass(this, CodeLoginActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_register:
                mIntent.setClass(this, RegisterActivity.class);
                startActivity(mIntent);
                break;


        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // This listener is set by hand rather than through LoginActivity_ViewBinding, which binds
        // secreat only as a field. It passes a title and a url to WebActivity as extras.
        secreat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent.setClass(LoginActivity.this, WebActivity.class);
                mIntent.putExtra("title", "服务协议");
                mIntent.putExtra("url", "http://travel-app.example/api/view/article/12");
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void showData(Login login, String msg) {
        super.showData(login, msg);
        toast(msg);
        SharedPreferencesUtils.getInstance(this).saveLoginInfo(true, login);
        // The same chat id is passed as both the account and the password.
        loginHX(login.getHuanXinId(), login.getHuanXinId());
        mIntent.setClass(this, MainActivity.class);
        startActivity(mIntent);
        MyApplication.removeAll();
    }

    /**
     * On success, loads all groups and conversations into EMClient. On failure, only writes a log
     * line, with no retry and no message to the user.
     */
    private void loginHX(String hx, String pa) {
        EMClient.getInstance().login(hx, pa, new EMCallBack() {

            @Override
            public void onSuccess() {

                EMClient.getInstance().groupManager().loadAllGroups();

                EMClient.getInstance().chatManager().loadAllConversations();

                Log.e("main", "登录聊天服务器成功！");

            }

            @Override

            public void onProgress(int progress, String status) {

            }

            @Override

            public void onError(int code, String message) {

                Log.e("main", "登录聊天服务器失败！");

            }

        });
    }
}
