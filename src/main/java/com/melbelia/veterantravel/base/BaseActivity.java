package com.melbelia.veterantravel.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.frame.android.base.BasePresenter;
import com.frame.android.base.IBaseView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;
import com.hitomi.tilibrary.transfer.Transferee;
import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import pub.devrel.easypermissions.EasyPermissions;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: inflates bindLayout(), binds the views, then runs initView,
 * initListener and doOperation in that order. Gives its screens a shared Intent, the presenter
 * field, toasts, a progress dialog for the presenter's calls, permission requests and the Qiniu
 * uploader.
 */
public abstract class BaseActivity<P extends BasePresenter, T> extends AppCompatActivity
        implements IBaseView<T>, StatusLayout.OnRetryClickListener, RefreshListener.Listener {
    /** Upload host for Qiniu, e.g. a local server in tests; unset means Qiniu's own hosts. */
    public static final String UPLOAD_HOST_PROPERTY = "qiniu.upload.host";
    private static UploadManager sharedUploadManager;

    protected final String TAG = getClass().getSimpleName();
    protected P presenter;
    protected Intent mIntent = new Intent();
    /** The "load more" row that list screens add under their lists. */
    protected FooterView mFooterView;
    protected Context mContext;
    protected UploadManager uploadManager;
    /** Opens a tapped picture full screen. */
    protected Transferee transferee;
    /** A loading dialog that screens making their own calls show and dismiss. */
    protected Dialog mDialog;
    private Unbinder unbinder;
    private Dialog progressDialog;
    private StatusLayout statusView;

    public abstract int bindLayout();

    public abstract void initView(View mRootView);

    public abstract void doOperation(Context mContext);

    public void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        MyApplication.newInstance().addActivity(this);
        RefreshListener.setListener(this);
        mDialog = ToolUtils.createLoadingDialog(this, "");
        mFooterView = new FooterView(this);
        uploadManager = uploadManager();
        transferee = Transferee.getDefault(this);
        View rootView = LayoutInflater.from(this).inflate(bindLayout(), null);
        setContentView(rootView);
        unbinder = ButterKnife.bind(this);
        initView(rootView);
        initListener();
        doOperation(this);
    }

    @Override
    protected void onDestroy() {
        MyApplication.newInstance().removeActivity(this);
        RefreshListener.removeListener(this);
        mDialog.dismiss();
        hideProgress();
        unbinder.unbind();
        super.onDestroy();
    }

    private static synchronized UploadManager uploadManager() {
        if (sharedUploadManager == null) {
            String host = System.getProperty(UPLOAD_HOST_PROPERTY);
            sharedUploadManager = host == null ? new UploadManager()
                    : new UploadManager(new Configuration.Builder().useHttps(false)
                    .zone(new FixedZone(new String[]{host})).build());
        }
        return sharedUploadManager;
    }

    public void toast(String msg) {
        MyApplication.showToast(msg);
    }

    @Override
    public void showData(T data, String msg) {
    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }

    @Override
    public void showProgress(String msg) {
        hideProgress();
        progressDialog = ToolUtils.createLoadingDialog(this, msg);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (statusView != null) {
            statusView.finishLoading();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The screen's StatusLayout: its retry tap comes back to onRetryClick, and its loading state
     * ends with the call that it waits for.
     */
    public void addStatusLayout(int id) {
        statusView = (StatusLayout) findViewById(id);
        statusView.setOnRetryClickListener(this);
    }

    @Override
    public void onRetryClick(View v) {
    }

    /** Events that other screens send to this one through RefreshListener, by its class name. */
    @Override
    public String gettype() {
        return getClass().getSimpleName();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRefresh(Object object) {
    }

    @Override
    public void onRefresh(String parameters, Object object) {
    }

    /** Asks for the permissions that are not granted yet; permissionSuccess follows once all are. */
    public void requestPermission(String[] permissions, int requestCode) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            permissionSuccess(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        permissionSuccess(requestCode);
    }

    public void permissionSuccess(int requestCode) {
    }
}
