/*
 * Shows one web page in a WebView. The page's URL and starting title come from the launching
 * Intent, and the title is replaced by each one the page reports. When a page whose URL contains
 * the rent-car host string finishes loading, the activity notifies SubmitRentCarOrderActivity with
 * "updateface" through RefreshListener and closes. When the page asks for a file, it checks
 * storage and audio permissions and starts the system video recorder. onActivityResult then hands
 * the recorded Uri to whichever WebView file callback is pending. The back key walks WebView
 * history before closing the activity.
 */
package com.melbelia.veterantravel.ui.user;

import android.Manifest;
import android.app.Activity;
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

import butterknife.BindView;

import cc.shinichi.library.tool.utility.ui.ToastUtil;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.base.RefreshListener;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WebFaceActivity extends BaseActivity {
    @BindView(R.id.aty_question_web)
    WebView atyQuestionWeb;
    @BindView(R.id.layout_title)
    TextView com_tb;
    @BindView(R.id.layout_back)
    ImageView layout_back;
    private Login login;
    /**
     * Titles are pushed by onReceivedTitle and popped one per history step in onBackPressed.
     */
    private ArrayList<String> titlelist = new ArrayList<>();

    /**
     * Pending callback from onShowFileChooser. recordVideo or onActivityResult answers it and then
     * sets it to null, so it is answered once.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Pending single-Uri callback from openFileChooser, answered and cleared by the same two
     * methods.
     */
    private ValueCallback<Uri> mUploadMessage;

    private ValueCallback<Uri> mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsgs;
    /*录制视频*/
    private static final int VIDEO_REQUEST = 120;
    private static final int PHOTO_REQUEST = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void initView(View view) {
        // The back icon closes the activity at once, unlike the back key, which first steps back
        // through WebView history.
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        finish();
                    }
                });
            }
        });
        // Asks for permissions up front but never starts recording; requestPermissionsMain repeats
        // the check when the page actually requests a file.
        requestPermissions();
        atyQuestionWeb.getSettings().setJavaScriptEnabled(true);
        WebSettings localWebSettings = atyQuestionWeb.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            localWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // This client is replaced by the one loadWeb installs at the end of this method, so its
        // override only applies until then.
        atyQuestionWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        login = SharedPreferencesUtils.getInstance(WebFaceActivity.this).getLoginInfo();
        login.getSessionid();
        // The title set here stays until the page reports its own through onReceivedTitle.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        com_tb.setText(title);
        loadWeb(url);

    }

    //显示加载的网页
    private void loadWeb(String url) {


        final WebSettings localWebSettings = atyQuestionWeb.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            localWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        localWebSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays the page out at its declared width, then zooms out
        // to fit the screen.
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setBuiltInZoomControls(false);
        localWebSettings.setLightTouchEnabled(true);
        localWebSettings.setSupportZoom(true);
        localWebSettings.setDomStorageEnabled(true);//缓存，本地存储
        localWebSettings.setAppCacheEnabled(false);
        localWebSettings.setAppCachePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/wawa");
        // With the app cache off and LOAD_NO_CACHE, every load goes to the network instead of
        // using cached copies.
        localWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //如果自动触发，就不用用户点击了
        localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        localWebSettings.setLoadsImagesAutomatically(true);
        atyQuestionWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                if (Build.VERSION.SDK_INT >= 21) {
                    WebSettings localWebSettings = atyQuestionWeb.getSettings();
                    localWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
            }

            // Completion is detected only by URL: any finished page whose URL contains the
            // rent-car host string counts, and every other page is ignored here.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (url.contains("www.rentcar.example")) {
                    Log.d("onPageFinished>>>>>>>>>", ">>>>>>>");

                    // The listener is notified before finish, so the order screen is told while
                    // this one is still open.
                    RefreshListener.onNotity("SubmitRentCarOrderActivity", "updateface", "");
                    finish();

                }


            }
        });

        atyQuestionWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null) {
                    WebFaceActivity.this.titlelist.add(title);
                    com_tb.setText(title);
                }

            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                request.grant(request.getResources());
            }

            // Android >= 4.1
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.d(WebFaceActivity.this.TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                mUploadMessage = uploadMsg;
                recordVideo();
            }

            // Android >= 5.0
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                requestPermissionsMain();
                return true;
            }


        });

        atyQuestionWeb.loadUrl(url);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // pauseTimers and resumeTimers act on every WebView in the process, not only this one, so
        // they are paired with this activity's pause and resume.
        atyQuestionWeb.resumeTimers();//恢复计时器
    }

    @Override
    protected void onPause() {
        super.onPause();
        atyQuestionWeb.pauseTimers();//暂停计时器
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_w;
    }

    @Override
    public void onBackPressed() {
        // While history remains, each back press goes one page back and drops the newest titlelist
        // entry; with no history left it closes the activity.
        if (atyQuestionWeb.canGoBack()) {
            atyQuestionWeb.goBack();
            if (titlelist.size() > 0) {
                titlelist.remove(titlelist.get(titlelist.size() - 1));
            }
        } else {
            finish();
        }
    }

    /**
     * 录制视频
     */
    private void recordVideo() {
        // With no camera of any kind, each pending callback is answered with null and cleared, so
        // the page is not left waiting for a file.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            ToastUtil.getInstance()._short(this, "设备无摄像头");
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            return;
        }

        Intent mIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The extras ask for camera facing 1, video quality 1 and a size cap of 15 * 1024 * 1024 =
        // 15,728,640 bytes.
        mIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        mIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 15 * 1024 * 1024L);
        mIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The recording comes back in onActivityResult under VIDEO_REQUEST.
        startActivityForResult(mIntent, VIDEO_REQUEST);
    }

    /**
     * 获取权限
     */
    @AfterPermissionGranted(1021)
    private void requestPermissions() {
        String[] params = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO};

        if (!EasyPermissions.hasPermissions(this, params)) {
            EasyPermissions.requestPermissions(this,
                    "使用此功能缺少必要的权限"
                    , 1021, params);
        }
    }


    @AfterPermissionGranted(1021)
    private void requestPermissionsMain() {
        String[] params = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO};

        if (EasyPermissions.hasPermissions(this, params)) {
            recordVideo();
        } else {
            EasyPermissions.requestPermissions(this,
                    "使用此功能缺少必要的权限"
                    , 1021, params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == VIDEO_REQUEST) {
            try {
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();

                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }

                if (mUploadCallbackAboveL != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                        mUploadCallbackAboveL = null;
                    } else {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[0]);
                        mUploadCallbackAboveL = null;
                    }
                }
            } catch (Exception e) {

            }

        }
    }
}
