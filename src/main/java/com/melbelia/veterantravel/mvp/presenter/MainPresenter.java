/*
 * Serves the main screen with two requests to MainModel: getKeFu, which returns a Phone, and
 * updateInfo, which returns an UpdateInfo for a user.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.Phone;
import com.melbelia.veterantravel.bean.UpdateInfo;
import com.melbelia.veterantravel.mvp.model.MainModel;
import com.melbelia.veterantravel.mvp.view.MainView;
import com.frame.android.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainView,MainModel,Object> {
    public MainPresenter(MainView view) {
        super(view);
        model=new MainModel(this);
    }
    public void getKeFu(){
        model.getKeFu();
    }
    public void kefuSuccess(Phone phone,String message){
        view.kefuSuccess(phone, message);
    }
    public void updateInfo(String userId,String token){
        model.updateInfo(userId, token);
    }
    /**
     * The presenter and view names differ here: updateSuccess and updateFail call
     * updateInfoSuccess and updateInfoFail on the view.
     */
    public void updateSuccess(UpdateInfo updateInfo, String message){
        view.updateInfoSuccess(updateInfo, message);
    }
    public void updateFail(String message){
        view.updateInfoFail(message);
    }
}
