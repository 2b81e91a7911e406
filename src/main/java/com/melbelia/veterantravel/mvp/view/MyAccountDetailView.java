/*
 * Declares no callbacks beyond IBaseView, keeping only the type parameter.
 */
package com.melbelia.veterantravel.mvp.view;

import com.frame.android.base.IBaseView;

public interface MyAccountDetailView<T> extends IBaseView<T> {
}
