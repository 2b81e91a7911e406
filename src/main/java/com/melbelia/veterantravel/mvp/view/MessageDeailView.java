/*
 * A single callback for marking a message as read. It has no failure callback of its own.
 */
package com.melbelia.veterantravel.mvp.view;

import com.frame.android.base.IBaseView;

public interface MessageDeailView<T> extends IBaseView<T> {
    void readMessageSuccess(String data, String msg);

}
