/*
 * Holds RentCarDetailPresenter through BaseModel and declares a getRentCarDetail entry point that
 * takes an id.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.mvp.presenter.RentCarDetailPresenter;
import com.frame.android.base.BaseModel;

public class RentCarDetailModel extends BaseModel<RentCarDetailPresenter> {
    public RentCarDetailModel(RentCarDetailPresenter presenter) {
        super(presenter);
    }

    public void getRentCarDetail(String id) {

    }
}
