/*
 * Declares no callbacks of its own beyond what IBaseView provides.
 */
package com.melbelia.veterantravel.mvp.view;

import com.frame.android.base.IBaseView;

public interface EvaluationView<T> extends IBaseView<T> {

}
