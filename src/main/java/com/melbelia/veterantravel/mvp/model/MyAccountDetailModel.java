/*
 * Requests one page of the user's income and expense records within a date range for
 * MyAccountDetailPresenter. The call runs on a new thread and its result is delivered on the
 * Android main thread.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.AccountDetail;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.MyAccountDetailPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyAccountDetailModel extends BaseModel<MyAccountDetailPresenter> {
    public MyAccountDetailModel(MyAccountDetailPresenter presenter) {
        super(presenter);
    }

    /**
     * 收支明细
     *
     * @param userId    用户ID
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @param type      0 全部 1收入 2支出
     * @param pageIndex 页码
     * @param pageNum   数量
     */
    public void accountList(String userId, String startDate, String endDate, int type, int pageIndex, int pageNum) {
        // Dates are passed as strings with no parsing or ordering check here, so a start date
        // after the end date reaches the server as is. The empty subscriber leaves the
        // List<AccountDetail> to BaseSubscriber's defaults.
        RetrofitUtils.getInstance().accountList(userId, startDate, endDate, type, pageIndex, pageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<MyAccountDetailPresenter, List<AccountDetail>>(presenter) {
                });

    }
}
