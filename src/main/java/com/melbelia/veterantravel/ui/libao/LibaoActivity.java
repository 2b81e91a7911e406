/*
 * Lists the signed-in user's gift coupons. initView wires the close and view-coupons buttons and
 * attaches a BaseQuickAdapter, backed by the list field, to libao_rc. doOperation then fetches the
 * coupons with the stored session id and appends them to that same list. The view fields must be
 * filled (see LibaoActivity_ViewBinding) before initView dereferences them, and the adapter must
 * exist before a response arrives, because onNext calls notifyDataSetChanged on it. The
 * subscription is kept in disposable so that onDestroy can cancel the request.
 */
package com.melbelia.veterantravel.ui.libao;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.CurBaseActivity;
import com.melbelia.veterantravel.bean.Libaolist;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.user.CouponActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.frame.android.bean.HttpResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LibaoActivity extends CurBaseActivity {
    RecyclerView libao_rc;
    TextView look_coupon;
    TextView go_home;
    private BaseQuickAdapter adapter;
    /**
     * The adapter is given this list by reference, and onNext appends into it, so every change
     * here must be followed by a notify call before the RecyclerView redraws. Nothing in this
     * class clears the list, so each response is added after the rows already in it.
     */
    private ArrayList<Libaolist.AllInfo> list=new ArrayList<>();
    /**
     * Set in onSubscribe and disposed in onDestroy, so a response that arrives after the screen is
     * torn down is not delivered to onNext.
     */
    private Disposable disposable;
    @Override
    public void initView(View mRootView) {
        go_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        look_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibaoActivity.this, CouponActivity.class));
            }
        });

        // Each row shows the coupon's name, its start and end times joined by a hyphen, and its
        // amount wrapped as ¥ plus the amount plus 元; an amount of 20 renders as ¥20元.
        adapter = new BaseQuickAdapter<Libaolist.AllInfo, BaseViewHolder>(R.layout.item_use_red,list) {
            @Override
            protected void convert(BaseViewHolder helper, Libaolist.AllInfo item) {
                helper.setText(R.id.red_title,item.getDiscountCouponInfo().getName());
                helper.setText(R.id.red_time,item.getDiscountCouponInfo().getStartTime()+"-"+item.getDiscountCouponInfo().getEndTime());
                helper.setText(R.id.money,"¥"+item.getDiscountCouponInfo().getMoney()+"元");
            }
        };

        libao_rc.setLayoutManager(new LinearLayoutManager(LibaoActivity.this));
        libao_rc.setAdapter(adapter);
    }


    @Override
    public void doOperation(Context context) {
        SharedPreferencesUtils.getInstance(LibaoActivity.this).getLoginInfo().getUserId();
        String token=SharedPreferencesUtils.getInstance(LibaoActivity.this).getLoginInfo().getSessionid();
        // The session id saved at login is sent as the token. The request runs on a new thread and
        // its results come back on the main thread, where the adapter update in onNext has to
        // happen.
        RetrofitUtils.getInstance().getLibao(token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<Libaolist>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }
                    @Override
                    public void onNext(HttpResult<Libaolist> libaolistHttpResult) {
                        libaolistHttpResult.getCode();
                        libaolistHttpResult.getMessage();
                        Libaolist detail=libaolistHttpResult.getObject();
                        // A missing payload or a null coupon list leaves the list as it was and
                        // shows no message.
                        if (detail!=null){
                            if (detail.getLibaoList()!=null){
                                list.addAll(detail.getLibaoList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request only shows a toast saying loading failed and
                        // to try again later; the list keeps what it already had.
                        toast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_libao_list;
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so no callback reaches the adapter once teardown
        // starts; the null check covers the screen being destroyed before the subscription was
        // made.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
