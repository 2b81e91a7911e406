package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.mvp.model.JoinModel;
import com.melbelia.veterantravel.mvp.view.JoinView;
import com.frame.android.base.BasePresenter;

/**
 * Presenter for the join application. JoinModel's request reports through the default
 * onSuccess / onFailure, which hand the result to the view's showData / failure.
 */
public class JoinPresenter extends BasePresenter<JoinView, JoinModel, Object> {
    public JoinPresenter(JoinView view) {
        super(view);
        model = new JoinModel(this);
    }
}
