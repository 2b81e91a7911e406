/*
 * Sets up process-wide state at startup: the WeChat API, share platform keys, JPush, the chat
 * helper and the X5 web kernel, plus static handles to the application and its context. Open
 * activities are tracked in a static list fed by addActivity and removeActivity, so removeAll and
 * removeExceptMain can finish them in bulk. Toasts go through one reused Toast whose hide is
 * rescheduled on each call, so a burst of messages replaces the text instead of queueing.
 */
package com.melbelia.veterantravel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.melbelia.veterantravel.chat.HxEaseuiHelper;
import com.melbelia.veterantravel.ui.MainActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    private static MyApplication application;
    /**
     * Created in onCreate; addActivity ignores calls made before then.
     */
    private static List<Activity> activities;
    public static Context context;
    public IWXAPI api;

    private static Toast mToast;
    /**
     * Bound to the looper of the thread that first loads this class, and hideToastRunnable runs
     * there.
     */
    private static Handler mHandler = new Handler();
    // 延时关闭当前的toast
    private static Runnable hideToastRunnable = new Runnable() {
        @Override
        public void run() {
            // Only ever posted by showToast after mToast has been created, so mToast is set when
            // this runs.
            mToast.cancel();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        activities = new ArrayList<>();
        application = this;
        MyApplication.context = this;
        // The third argument asks the SDK to check the app signature; the instance is kept in the
        // api field.
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        UMShareAPI.get(this);

        //极光推送
        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        // 初始化 JPush
        JPushInterface.init(this);

        HxEaseuiHelper.getInstance().init(this);

        //X5
        QbSdk.setDownloadWithoutWifi(true);


        // Both callbacks are empty, so the result of loading the kernel is not acted on.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * Returns the instance stored in onCreate, or null if called before it.
     */
    public static MyApplication newInstance(){
        return application;
    }

    public void addActivity(Activity activity) {
        if (activities != null) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        // Removal uses equals; an activity not in the list is a no-op.
        activities.remove(activity);
    }

    public static void removeAll() {
        // These methods only finish activities; an activity leaves the list at its onDestroy, which
        // finish() does not run at once, so iterating it here is not disturbed.
        for (Activity activity : activities) {
            remove(activity);
        }
    }

    public static void remove(Activity activity) {
        // Only tracked activities are finished, and ones already finishing are skipped so finish
        // is not called twice.
        if (activities.contains(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void removeExceptMain() {
        for (Activity activity : activities) {
            // Instances of MainActivity and its subclasses stay open.
            if (!(activity instanceof MainActivity)) {
                remove(activity);
            }
        }
    }

    public static  void showToast(String s){
        // Cancelling the pending hide restarts the 2000 ms countdown from this call: calls at t=0
        // and t=1500 hide the toast at t=3500, not t=2000.
        mHandler.removeCallbacks(hideToastRunnable);
        if (mToast != null) {
            mToast.setText(s);
        } else {
            // Uses the static context, so this needs onCreate to have run.
            mToast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        }
        mHandler.postDelayed(hideToastRunnable, 2000);
        mToast.show();
    }
}
