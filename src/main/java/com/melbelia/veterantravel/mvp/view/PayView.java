/*
 * Callbacks for paying an order. WeChat payment returns a WeChatInfo and Ali payment returns a
 * result string, each with its own failure method.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.WeChatInfo;
import com.frame.android.base.IBaseView;

public interface PayView<T> extends IBaseView<T> {
    void weChatPaySuccess(WeChatInfo weChatInfo, String msg);

    void weChatPayFailure(String msg);

    void aliPaySuccess(String result, String msg);

    void aliPayFailure(String msg);

}
