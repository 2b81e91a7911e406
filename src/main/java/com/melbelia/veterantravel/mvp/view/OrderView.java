/*
 * An order view type that declares no callbacks of its own.
 */
package com.melbelia.veterantravel.mvp.view;

import com.frame.android.base.IBaseView;

public interface OrderView<T> extends IBaseView<T> {
}
