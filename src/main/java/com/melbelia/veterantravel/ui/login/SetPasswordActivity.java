/*
 * Screen that sets a new password for the phone number and code handed over in its launching
 * intent. It checks a password typed twice and passes phone, code and the trimmed password to
 * PasswordPresenter.forgetPassword. On the showData success callback it shows the message, opens
 * LoginActivity and calls MyApplication.removeAll().
 */
package com.melbelia.veterantravel.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.mvp.presenter.PasswordPresenter;
import com.melbelia.veterantravel.mvp.view.PasswordView;

public class SetPasswordActivity extends BaseActivity<PasswordPresenter, String>
        implements PasswordView<String> {

    EditText atyInputPassword;
    EditText atyInputPasswordAgain;
    private String phone = "";
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        presenter = new PasswordPresenter(this);
        // getStringExtra returns null for a missing extra, so these fields can become null despite
        // their empty defaults, and forgetPassword would then receive null.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    /**
     * Bound to the submit button; checks run in order and stop at the first failure, e.g. entering
     * abc twice fails the length rule before the two entries are compared.
     */
    public void onClick() {
        if (TextUtils.isEmpty(atyInputPassword.getText().toString().trim())) {
            toast("请输入新密码");
            return;
        }
        // Length, the match check and the request all use trimmed values.
        if (atyInputPassword.getText().toString().trim().length() < 6) {
            toast("密码长度最少6位");
            return;
        }
        if (TextUtils.isEmpty(atyInputPasswordAgain.getText().toString().trim())) {
            toast("请再次输入密码");
            return;
        }
        // The comparison is exact after trimming, so " abc123" and "abc123" count as equal.
        if (!atyInputPassword.getText().toString().trim().equals(atyInputPasswordAgain.getText().toString().trim())) {
            toast("两次密码不一致");
            return;
        }

        presenter.forgetPassword(phone, code, atyInputPassword.getText().toString().trim());
    }

    @Override
    public void showData(String data, String message) {
        // The base handling runs first, then navigation reuses the inherited mIntent with only its
        // target class changed.
        super.showData(data, message);
        toast(message);
        mIntent.setClass(SetPasswordActivity.this, LoginActivity.class);
        startActivity(mIntent);
        MyApplication.removeAll();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    public void doOperation(Context context) {

    }
}
