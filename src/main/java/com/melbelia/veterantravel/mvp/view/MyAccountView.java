/*
 * Adds no methods to IBaseView and only supplies the type parameter.
 */
package com.melbelia.veterantravel.mvp.view;

import com.frame.android.base.IBaseView;

public interface MyAccountView<T> extends IBaseView<T> {
}
