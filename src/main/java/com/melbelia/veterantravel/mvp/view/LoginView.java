/*
 * Declares no callbacks and uses IBaseView only through its type parameter.
 */
package com.melbelia.veterantravel.mvp.view;

import com.frame.android.base.IBaseView;

public interface LoginView<T> extends IBaseView<T> {
}
