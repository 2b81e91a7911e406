package com.melbelia.veterantravel.base;

import com.frame.android.base.BasePresenter;

/**
 * Base of the screens that make their calls themselves, without a presenter.
 */
public abstract class CurBaseActivity extends BaseActivity<BasePresenter, Object> {
}
