/*
 * Callbacks for the wallet screen: applying for a withdrawal and reading bank card info. One
 * failure method serves both.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.BankCard;
import com.frame.android.base.IBaseView;

public interface MyWalletView<T> extends IBaseView<T> {
    void walletApplySuccess(String data, String msg);

    void getBankCardInfoSuccess(BankCard bankCard, String msg);

    void failure(String msg);
}
