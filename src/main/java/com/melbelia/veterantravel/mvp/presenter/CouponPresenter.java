/*
 * Forwards a paged coupon list request, filtered by status and user, to CouponModel.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.mvp.model.CouponModel;
import com.melbelia.veterantravel.mvp.view.CouponView;
import com.frame.android.base.BasePresenter;

public class CouponPresenter extends BasePresenter<CouponView,CouponModel,Object> {
    public CouponPresenter(CouponView view) {
        super(view);
        model=new CouponModel(this);
    }
    /**
     * The paging arguments come first here, before status, user id and token.
     */
    public void getCouponList(int pageIndex, int pageSize, String status, String userId, String token){
        model.getCouponList(pageIndex, pageSize, status, userId, token);
    }
}
