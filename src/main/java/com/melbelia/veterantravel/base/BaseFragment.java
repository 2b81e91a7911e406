package com.melbelia.veterantravel.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.frame.android.base.BasePresenter;
import com.frame.android.base.IBaseView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;
import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.utils.ToolUtils;

import pub.devrel.easypermissions.EasyPermissions;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. onCreateView inflates bindLayout() once and binds it (it returns
 * the same view when called again); initView, initListener and doOperation run once the view is
 * created, after any binding the subclass does itself.
 */
public abstract class BaseFragment<P extends BasePresenter, T> extends Fragment
        implements IBaseView<T>, StatusLayout.OnRetryClickListener, RefreshListener.Listener {
    protected final String TAG = getClass().getSimpleName();
    protected P presenter;
    protected Intent mIntent = new Intent();
    /** The "load more" row that list screens add under their lists. */
    protected FooterView mFooterView;
    private View rootView;
    private Dialog progressDialog;
    private StatusLayout statusView;

    public abstract int bindLayout();

    public abstract void initView(View view, Bundle savedInstanceState);

    public abstract void doOperation(Context context);

    public void initListener() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            mFooterView = new FooterView(getActivity());
            rootView = inflater.inflate(bindLayout(), container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RefreshListener.setListener(this);
    }

    @Override
    public void onDestroy() {
        RefreshListener.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initListener();
        doOperation(getActivity());
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        rootView = null;
        super.onDestroyView();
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
        progressDialog = ToolUtils.createLoadingDialog(getActivity(), msg);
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
     * The fragment's StatusLayout: its retry tap comes back to onRetryClick, and its loading state
     * ends with the call that it waits for.
     */
    public void addStatusLayout(int id) {
        statusView = (StatusLayout) rootView.findViewById(id);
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
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            permissionSuccess(requestCode);
        } else {
            requestPermissions(permissions, requestCode);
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
