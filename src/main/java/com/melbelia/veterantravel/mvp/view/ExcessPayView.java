/*
 * Callbacks for paying an excess charge. Ali payment returns a result string and WeChat payment
 * returns a WeChatInfo, and each has its own failure method.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.WeChatInfo;
import com.frame.android.base.IBaseView;

public interface ExcessPayView<T> extends IBaseView<T> {
    void aliPayExcessSuccess(String result, String msg);

    void aliPayExcessFailure(String msg);

    void weChatPayExcessSuccess(WeChatInfo weChatInfo, String msg);

    void weChatPayExcessFailure(String msg);
}
