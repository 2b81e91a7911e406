package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.BankCard;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.BankCardPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Model for the bank card screens. BankCardPresenter has no result callbacks, so both requests
 * report through the default presenter.onSuccess / onFailure (the view's showData / failure).
 */
public class BankCardModel extends BaseModel<BankCardPresenter> {
    public BankCardModel(BankCardPresenter presenter) {
        super(presenter);
    }

    /**
     * 获取银行卡信息
     */
    public void getBankCardInfo(String userId, String token) {
        RetrofitUtils.getInstance().getBankCardInfo(userId, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<BankCardPresenter, BankCard>(presenter) {});
    }

    /**
     * 添加修改银行卡信息
     */
    public void updateBankInfo(String userId, String token, String bankCard, String bankName) {
        // The four strings go out by position (id, sessionid, bankCard, bankName), the order the
        // edit screen passes them in.
        RetrofitUtils.getInstance().updateBankInfo(userId, token, bankCard, bankName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<BankCardPresenter, String>(presenter, "") {});
    }
}
