package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.RentCarType;
import com.frame.android.base.IBaseView;

import java.util.List;

/**
 * Rent car type screen callbacks for the big types and the types under one of them.
 */
public interface RentCarTypeView<T> extends IBaseView<T> {
    void getRentCarBigTypeSuccess(List<RentCarType> carTypes, String msg);

    void getRentCarBigTypeFailure(String msg);

    void getRentCarTypeSuccess(List<RentCarType> carTypes, String msg);

    void getRentCarTypeFailure(String msg);
}
