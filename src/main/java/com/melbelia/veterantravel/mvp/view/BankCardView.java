/*
 * A view type that adds no callbacks to IBaseView, keeping only its type parameter T.
 */
package com.melbelia.veterantravel.mvp.view;

import com.frame.android.base.IBaseView;

public interface BankCardView<T> extends IBaseView<T> {
}
