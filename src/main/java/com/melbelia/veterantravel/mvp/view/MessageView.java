/*
 * A message view type that adds no methods to IBaseView.
 */
package com.melbelia.veterantravel.mvp.view;

import com.frame.android.base.IBaseView;

public interface MessageView<T> extends IBaseView<T> {
}
