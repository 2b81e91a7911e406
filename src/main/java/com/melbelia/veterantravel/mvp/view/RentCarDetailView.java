package com.melbelia.veterantravel.mvp.view;

import com.frame.android.base.IBaseView;

/**
 * Rent car detail view that adds no callbacks beyond IBaseView.
 */
public interface RentCarDetailView<T> extends IBaseView<T> {
}
