/*
 * Fetches a page of evaluations for one car on behalf of EvaluationPresenter via RetrofitUtils.
 * The request subscribes on a new thread and is observed on the main thread.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.Evaluation;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.EvaluationPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EvaluationModel extends BaseModel<EvaluationPresenter> {

  public EvaluationModel(EvaluationPresenter presenter) {
    super(presenter);
  }

  /**
   * carId follows the paging values. The anonymous subscriber overrides no callbacks, so
   * BaseSubscriber alone handles the list and any error.
   */
  public void getCarEvaluationList(int page, int size, String carId) {
    RetrofitUtils.getInstance().getCarEvaluationList(page, size, carId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(presenter.bindToLife())
            .subscribe(new BaseSubscriber<EvaluationPresenter, List<Evaluation>>(presenter) {});
  }
}
