/*
 * Declares no methods of its own and relies entirely on IBaseView.
 */
package com.melbelia.veterantravel.mvp.view;

import com.frame.android.base.IBaseView;

public interface CouponView<T> extends IBaseView<T> {

}
