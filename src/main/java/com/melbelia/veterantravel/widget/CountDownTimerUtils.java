package com.melbelia.veterantravel.widget;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a get-code button: while it runs the button is disabled and shows the seconds
 * left; at the end it is enabled again to ask for a new code.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView button;

    public CountDownTimerUtils(Activity activity, TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取验证码");
    }
}
