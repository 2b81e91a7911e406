package com.frame.android.base;

/**
 * A model makes the calls of one presenter and reports back to it.
 */
public class BaseModel<P extends BasePresenter> {
    protected P presenter;

    public BaseModel(P presenter) {
        this.presenter = presenter;
    }
}
