/*
 * Changes the signed-in user's password. The submit handler checks the three inputs in order and
 * passes the old, new and repeated password, with the stored user id and session id, to
 * PasswordPresenter. On success showData shows the server message, opens the login screen and
 * wipes stored data, so the user has to sign in again.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.mvp.presenter.PasswordPresenter;
import com.melbelia.veterantravel.mvp.view.PasswordView;
import com.melbelia.veterantravel.ui.login.LoginActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

/**
 * Description: 修改密码
 */
public class ChangePasswordActivity extends BaseActivity<PasswordPresenter, String> implements PasswordView<String> {

    @BindView(R.id.aty_input_password)
    EditText atyInputPassword;
    @BindView(R.id.aty_input_new_password)
    EditText atyInputNewPassword;
    @BindView(R.id.aty_input_new_password_again)
    EditText atyInputNewPasswordAgain;

    @Override
    public int bindLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        presenter = new PasswordPresenter(this);
    }

    @Override
    public void doOperation(Context context) {
    }

    @OnClick(R.id.aty_submit_password)
    public void onViewClicked() {
        // Checks run in this order; the first failure shows its toast and returns without calling
        // the presenter.
        if (TextUtils.isEmpty(atyInputPassword.getText().toString().trim())) {
            toast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(atyInputNewPassword.getText().toString().trim())) {
            toast("请输入新密码");
            return;
        }
        // Length is counted after trimming, so "  abc12 " counts as 5 characters and is rejected.
        if (atyInputNewPassword.getText().toString().trim().length() < 6) {
            toast("密码长度最少6位");
            return;
        }
        if (TextUtils.isEmpty(atyInputNewPasswordAgain.getText().toString().trim())) {
            toast("请再次输入新密码");
            return;
        }
        // This comparison uses the untrimmed text while the values sent are trimmed, so "abcdef"
        // and "abcdef " are rejected as different.
        if (!atyInputNewPassword.getText().toString().equals(atyInputNewPasswordAgain.getText().toString())) {
            toast("两次输入密码不一致");
            return;
        }
        presenter.changePassword(atyInputPassword.getText().toString().trim(), atyInputNewPassword.getText().toString().trim()
                , atyInputNewPasswordAgain.getText().toString().trim(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId()
                , SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());
    }

    @Override
    public void showData(String data, String msg) {
        super.showData(data, msg);
        toast(msg);
        // LoginActivity is started before the stored data is cleared. clearAll goes through the
        // same SharedPreferencesUtils.getInstance(this) call that supplied the user id and session
        // id.
        mIntent.setClass(this, LoginActivity.class);
        startActivity(mIntent);
        SharedPreferencesUtils.getInstance(this).clearAll();
        MyApplication.removeAll();
    }
}
