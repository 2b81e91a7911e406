/*
 * Handles the first step of resetting a password. The user enters a phone number and requests an
 * SMS code through PasswordPresenter, then types the code and moves on to SetPasswordActivity,
 * which receives both values. This screen checks only the code's length and makes no server call
 * for it. The presenter's result arrives in showData, which starts the resend countdown.
 */
package com.melbelia.veterantravel.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.mvp.presenter.PasswordPresenter;
import com.melbelia.veterantravel.mvp.view.PasswordView;
import com.melbelia.veterantravel.widget.CountDownTimerUtils;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity<PasswordPresenter, String> implements PasswordView<String> {


    EditText atyInputPhone;
    EditText atyInputCode;
    TextView atyGetCodeBtn;

    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView(View mRootView) {
        presenter = new PasswordPresenter(this);
    }

    @Override
    public void doOperation(Context context) {

    }

    /**
     * The trimmed phone must be non-empty and, to send a code, exactly 11 characters; before
     * moving on, the trimmed code must be non-empty and exactly 6 characters.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aty_get_code_btn:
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
            case R.id.aty_next_btn:
                if (TextUtils.isEmpty(atyInputPhone.getText().toString().trim())) {
                    toast("请输入您的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(atyInputCode.getText().toString().trim())) {
                    toast("请输入该号码收到的验证码");
                    return;
                }
                if (atyInputCode.getText().toString().trim().length() != 6) {
                    toast("验证码输入错误");
                    return;
                }
                // The extras use the keys phone and code, so SetPasswordActivity has to read them
                // under those same names.
                mIntent.setClass(this, SetPasswordActivity.class);
                mIntent.putExtra("phone", atyInputPhone.getText().toString().trim());
                mIntent.putExtra("code", atyInputCode.getText().toString().trim());
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void showData(String getMsgCodeBean, String msg) {
        super.showData(getMsgCodeBean, msg);
        toast(msg);
        countDownTimerUtils = new CountDownTimerUtils(this, atyGetCodeBtn, 60000, 1000);
        countDownTimerUtils.start();
    }
}
