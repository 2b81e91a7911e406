/*
 * Shows a web page whose URL and title arrive as intent extras, keeping the toolbar title in step
 * with page titles and walking web history back before closing. initView wires the back button and
 * permissions, then loadWeb configures the WebView, installs the page and chrome clients and loads
 * the URL. When the page asks for a file, the activity records a video and answers the waiting
 * file-chooser callback through answerChooser, either from onActivityResult or at once with null
 * when there is no camera. A finished page on one fixed host notifies another screen and closes
 * this one.
 */
package com.melbelia.veterantravel.ui.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.tool.utility.ui.ToastUtil;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.base.RefreshListener;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WebActivity extends BaseActivity {

    WebView atyQuestionWeb;
    TextView com_tb;
    ImageView layout_back;

    private static final int VIDEO_REQUEST = 120;
    private static final int PHOTO_REQUEST = 100;

    private ValueCallback<Uri> mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsgs;
    /**
     * Callback from onShowFileChooser; it is non-null only while a chooser is waiting for an
     * answer.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Callback from openFileChooser; it is non-null only while a chooser is waiting for an answer.
     */
    private ValueCallback<Uri> mUploadMessage;
    private Login login;
    /**
     * Titles in the order pages reported them; each back step pops one entry.
     */
    private ArrayList<String> titlelist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_w;
    }

    @Override
    public void initView(View savedInstanceState) {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same history logic as onBackPressed, so the toolbar arrow and the system back
                // key behave alike.
                if (atyQuestionWeb.canGoBack()) {
                    atyQuestionWeb.goBack();
                    if (titlelist.size() > 0) {
                        titlelist.remove(titlelist.get(titlelist.size() - 1));
                    }
                } else {
                    finish();
                }
            }
        });
        //Android6.0权限问题
        requestPermissions();

        atyQuestionWeb.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = atyQuestionWeb.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // loadWeb replaces this client before any URL loads, and it also changes the mixed-content
        // mode set just above to always allow.
        atyQuestionWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        login = SharedPreferencesUtils.getInstance(this).getLoginInfo();
        login.getSessionid();
        // Either extra may be null, and the title shown here stays until the page reports its own.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        com_tb.setText(title);
        loadWeb(url);



    }

    private void loadWeb(String url) {
        WebSettings webSettings = atyQuestionWeb.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);//设置支持js
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLightTouchEnabled(true);
        webSettings.setSupportZoom(true); //设置支持缩放
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setAppCachePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/wawa");
        // LOAD_NO_CACHE sends every load to the network instead of using cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);//自动加载图片
        atyQuestionWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                if (Build.VERSION.SDK_INT >= 21) {
                    atyQuestionWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A page on this host counts as completion: a notification keyed
                // "SubmitRentCarOrderActivity" and "updateface" is sent through RefreshListener,
                // and this activity closes.
                if (url.contains("www.carrental.example")) {
                    Log.d("onPageFinished>>>>>>>>>", ">>>>>>>");
                    RefreshListener.onNotity("SubmitRentCarOrderActivity", "updateface", "");
                    finish();
                }


            }
        });
        atyQuestionWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Null titles are skipped; each reported title is pushed onto the list and
                // replaces the toolbar text.
                if (title != null) {
                    titlelist.add(title);
                    com_tb.setText(title);
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Every resource the page asks for, such as camera or microphone, is granted
                // without asking the user.
                request.grant(request.getResources());
            }

            //Android 4.1
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // There is no @Override because this method is not in the public WebChromeClient
                // API; older WebView versions look it up by name. It records directly, without the
                // permission check.
                Log.d(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                mUploadMessage = uploadMsg;
                recordVideo();
            }

            //Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means this code must answer filePathCallback itself, which
                // answerChooser does once the recording ends.
                mUploadCallbackAboveL = filePathCallback;
                //调用手机摄像头
                requestPermissionsMain();
                return true;
            }
        });
        atyQuestionWeb.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, so page timers stop
        // while this activity is paused.
        atyQuestionWeb.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        atyQuestionWeb.pauseTimers();
    }

    @Override
    public void onBackPressed() {

        // Each back step goes one page back and pops one title; only when there is no history left
        // does the activity close.
        if (atyQuestionWeb.canGoBack()) {
            atyQuestionWeb.goBack();
            if (titlelist.size() > 0) {
                titlelist.remove(titlelist.get(titlelist.size() - 1));
            }
        } else {
            finish();
        }

    }

    private void recordVideo() {

        // Without any camera, the waiting chooser is answered with null right away so the page's
        // file input is released.
        boolean isVideo = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        if (!isVideo) {
            ToastUtil.getInstance()._short(this, "设备无摄像头");
            answerChooser(null);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // 设置最大视频大小，为number byte
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 15 * 1024 * 1024L);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, VIDEO_REQUEST);

    }

    /**
     * EasyPermissions may invoke methods annotated with 1021 again once request 1021 is granted;
     * this method asks only when a permission is missing.
     */
    @AfterPermissionGranted(1021)
    private void requestPermissions() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "使用此功能缺少必要的权限", 1021, perms);
        }
    }

    @AfterPermissionGranted(1021)
    private void requestPermissionsMain() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        // If every permission is already held, recording starts at once; otherwise request 1021 is
        // made and recording waits for the annotated re-run.
        if (EasyPermissions.hasPermissions(this, perms)) {
            recordVideo();
        } else {
            EasyPermissions.requestPermissions(this, "使用此功能缺少必要的权限", 1021, perms);
        }
    }

    /** Hands the recorded video, or null when there is none, to whichever file chooser waits. */
    private void answerChooser(Uri result) {
        // Each callback is called once and then cleared, so a chooser is never answered twice. The
        // 5.0+ callback takes an array, so a single Uri is wrapped and null stays null.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent is passed on as a null result, so the chooser is still answered.
        if (requestCode == VIDEO_REQUEST) {
            try {
                answerChooser(intent == null ? null : intent.getData());
            } catch (Exception e) {

                // An exception from answering is shown as a long toast instead of ending the
                // activity.
                ToastUtil.getInstance()._long(this, e.toString());
            }

        }
    }

    @Override
    public void doOperation(Context context) {

    }

}
