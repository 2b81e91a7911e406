/*
 * Fetches a page of coupons for CouponPresenter through RetrofitUtils, subscribing on a new thread
 * and observing on the Android main thread.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.Coupon;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.CouponPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CouponModel extends BaseModel<CouponPresenter> {

  public CouponModel(CouponPresenter presenter) {
    super(presenter);
  }

  /**
   * page and size come first, then phone and the user credentials. The subscriber overrides no
   * callbacks, which leaves the coupon list to BaseSubscriber's own handling.
   */
  public void getCouponList(int page, int size, String phone, String uid, String token) {
    RetrofitUtils.getInstance().getCouponList(page, size, phone, uid, token)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(presenter.bindToLife())
            .subscribe(new BaseSubscriber<CouponPresenter, List<Coupon>>(presenter) {});
  }
}
