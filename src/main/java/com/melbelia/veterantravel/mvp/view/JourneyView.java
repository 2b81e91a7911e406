/*
 * A journey view type that declares no methods beyond IBaseView.
 */
package com.melbelia.veterantravel.mvp.view;

import com.frame.android.base.IBaseView;

public interface JourneyView<T> extends IBaseView<T> {
}
