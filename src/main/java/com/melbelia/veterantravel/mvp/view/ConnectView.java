/*
 * Adds no callbacks beyond IBaseView and keeps only the type parameter.
 */
package com.melbelia.veterantravel.mvp.view;

import com.frame.android.base.IBaseView;

public interface ConnectView<T> extends IBaseView<T> {
}
