package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.JoinPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Model for the join application; it exposes a single request.
 */
public class JoinModel extends BaseModel<JoinPresenter> {
    public JoinModel(JoinPresenter presenter) {
        super(presenter);
    }

    /**
     * 申请加盟
     *
     * @param name    用户名
     * @param age     年龄
     * @param city    所属地区
     * @param company 公司
     * @param type    加盟类型-加盟商或 农家乐/民宿
     * @param phone   电话
     * @param remark  备注
     * @param license 参军证
     * @param userId  登录后，用户ID
     * @param latitude  纬度
     * @param  longitude  经度
     */
    public void join(String name,
                     String age,
                     String city,
                     String company,
                     String type,
                     String phone,
                     String remark,
                     String license,
                     String userId,
                     String latitude,
                     String longitude) {
        // All eleven values go out as strings in this exact order, so swapping any two still
        // compiles. age, latitude and longitude are not converted to numbers here.
        RetrofitUtils.getInstance()
                .join(name, age, city, company, type, phone, remark, license, userId, latitude, longitude)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<JoinPresenter, String>(presenter,"加载中...") {

                });

    }
}
