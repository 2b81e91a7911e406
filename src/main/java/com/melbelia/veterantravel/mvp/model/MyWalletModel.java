/*
 * Reads the user's bound bank card and submits a bank card binding for MyWalletPresenter. Each
 * method runs its request on a new thread, observes on the Android main thread and applies the
 * presenter's bindToLife transformer. Each sends success to its own presenter callback. Both send
 * errors to the same presenter.failure method, so that callback alone does not show which request
 * failed.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.BankCard;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.MyWalletPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyWalletModel extends BaseModel<MyWalletPresenter> {
    public MyWalletModel(MyWalletPresenter presenter) {
        super(presenter);
    }

    /**
     * 获取银行卡信息
     * @param token
     * @param userId
     */
    public void getBankCardInfo(String token,String userId){
        // Success hands the BankCard and server message to getBankCardInfoSuccess.
        RetrofitUtils.getInstance().getBankCardInfo(token,userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<MyWalletPresenter,BankCard>(presenter) {
                    @Override public void onSuccess(BankCard bankCard, String msg) {
                        presenter.getBankCardInfoSuccess(bankCard,msg);
                    }

                    @Override public void onFailure(String msg) {
                        presenter.failure(msg);
                    }
                });

    }

    /**
     * 绑定银行卡
     *
     *
     * @param token
     * @param bankCardName    银行卡名称
     * @param branchBankName  开户行名称
     * @param bankCardNo      银行卡卡号
     * @param bankUserName  银行卡开户名
     * @param extra
     */
    public void walletApply(String token,String bankCardName, String branchBankName, String bankCardNo,String bankUserName, String extra) {
        // Six caller values are forwarded. The sixth argument to walletApply is always an empty
        // string and the eighth is always null, with extra between them, so neither fixed value
        // can be set through this method.
        RetrofitUtils.getInstance().walletApply(token,bankCardName, branchBankName, bankCardNo, bankUserName, "", extra, null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<MyWalletPresenter, String>(presenter) {
                    @Override public void onSuccess(String s, String msg) {
                        presenter.walletApplySuccess(s, msg);
                    }

                    @Override public void onFailure(String msg) {
                        presenter.failure(msg);
                    }
                });

    }

}
