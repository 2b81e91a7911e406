/*
 * Adds no methods to IBaseView and simply gives the car-location view its own type.
 */
package com.melbelia.veterantravel.mvp.view;

import com.frame.android.base.IBaseView;

public interface CarLocationView<T> extends IBaseView<T> {
}
