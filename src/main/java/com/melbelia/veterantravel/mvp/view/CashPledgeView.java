/*
 * Callbacks for paying a deposit and for wallet actions. WeChat payment returns a WeChatInfo, Ali
 * payment returns a raw result string, and the wallet apply and wallet lookup steps each have
 * their own success and failure method.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.Wallet;
import com.melbelia.veterantravel.bean.WeChatInfo;
import com.frame.android.base.IBaseView;

public interface CashPledgeView<T> extends IBaseView<T> {
    void depositPaymentForWeChatSuccess(WeChatInfo weChatInfo, String msg);

    void depositPaymentForWeChatFailure(String msg);

    void depositPaymentForAliSuccess(String result, String msg);

    void depositPaymentForAliFailure(String msg);

    void walletApplySuccess(String data, String msg);

    void walletApplyFailure(String msg);

    void getUserWalletSuccess(Wallet wallet, String msg);

    void getUserWalletFailure(String msg);
}
