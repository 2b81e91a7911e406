/*
 * Callbacks for the share-application screen: brand list, rental car-type detail, upload token and
 * the result of the application.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.Brand;
import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.bean.RentCarTypeDetail;
import com.frame.android.base.IBaseView;

import java.util.List;

public interface ApplyForShareView<T> extends IBaseView<T> {
    void getBrandListSuccess(List<Brand> brandList, String msg);

    void getRentCarTypeDetailSuccess(RentCarTypeDetail rentCarType, String msg);

    void getQiNiuTokenSuccess(QiNiuToken qiNiuToken, String msg);

    void applyForShareSuccess(String data, String msg);

    /**
     * This is the only failure callback, so it serves every request on this view.
     */
    void failure(String msg);
}
