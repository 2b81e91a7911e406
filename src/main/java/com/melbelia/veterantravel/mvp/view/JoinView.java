/*
 * Adds nothing to IBaseView and keeps only the type parameter.
 */
package com.melbelia.veterantravel.mvp.view;

import com.frame.android.base.IBaseView;

public interface JoinView<T> extends IBaseView<T> {

}
