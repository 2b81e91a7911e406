/*
 * Splash screen that decides where the app starts. On each onStart it first checks connectivity
 * through ToolUtils.isConn. Without a connection it shows a non-cancelable dialog whose buttons
 * either close the screen or open the system settings. With a connection it posts a delayed task
 * that reads the guide flag from SharedPreferencesUtils and opens MainActivity or GuideActivity.
 * The Handler field carries that task, and onStop clears it so a backgrounded splash does not
 * navigate.
 */
package com.melbelia.veterantravel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.widget.AlertDialog;

public class WelcomeActivity extends BaseActivity {
    /**
     * Handler created with the activity; it holds only the delayed routing task, so clearing all
     * of its callbacks in onStop removes nothing else.
     */
    private final Handler handler = new Handler();

    @Override
    public int bindLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check runs in onStart rather than onCreate, so coming back from the settings screen
        // repeats it.
        if (!ToolUtils.isConn(WelcomeActivity.this)) {
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setCancelable(false)
                    .setMsg("您尚未开启网络连接，请先开启网络连接")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes the splash; no routing task has been posted on this path, so
                            // nothing else is launched.
                            finish();
                        }
                    })
                    .setPositiveButton("去开启", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the general system settings screen; this activity stays
                            // underneath and its onStart runs again on return.
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }
                    })
                    .show();
        } else {
            // Routes one second later, so that the splash is drawn first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A true flag sends the user straight to MainActivity, while false shows
                    // GuideActivity first.
                    boolean isGuide = SharedPreferencesUtils.getInstance(WelcomeActivity.this).isGuide();
                    if (isGuide) {
                        mIntent.setClass(WelcomeActivity.this, MainActivity.class);
                    } else {
                        mIntent.setClass(WelcomeActivity.this, GuideActivity.class);
                    }
                    // mIntent is the inherited intent; only its target class is changed here.
                    startActivity(mIntent);
                    // Finishing removes the splash from the back stack, so Back from the next
                    // screen does not return to it.
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    protected void onStop() {
        // onStart posts the routing again when the splash comes back.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

}
