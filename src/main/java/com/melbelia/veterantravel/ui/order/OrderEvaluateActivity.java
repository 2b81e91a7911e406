/*
 * Shows the evaluation screen for one order. It reads the order from the intent, asks the
 * presenter for existing evaluations, and fills the other party's rating and text. The user's own
 * rating field is then either locked or left open for a new entry. Submitting checks the star
 * count and text, then calls the rental or carpool submit method chosen by order type. Loading and
 * submitting both need info and presenter, which initView sets, so initView must run before
 * doOperation or any click.
 */
package com.melbelia.veterantravel.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.EvaluateInfo;
import com.melbelia.veterantravel.bean.OrderEvaluateInfo;
import com.melbelia.veterantravel.mvp.presenter.SubmitEvaluatePresenter;
import com.melbelia.veterantravel.mvp.view.SubmitEvaluateView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.example.xlhratingbar_lib.XLHRatingBar;

/**
 * 评价
 *
 */

public class OrderEvaluateActivity extends BaseActivity<SubmitEvaluatePresenter, Object> implements SubmitEvaluateView<Object> {

    XLHRatingBar atyDriverEvaluateGrade;
    TextView atyDriverEvaluate;
    XLHRatingBar atyUserEvaluateGrade;
    EditText atyInputEvaluate;
    TextView atySubmitEvaluate;


    /**
     * The order comes from the intent extra order_evaluate_info. Its order type, "1" for
     * self-drive rental and "2" for carpool, selects which evaluation is shown and which submit
     * call is made.
     */
    private OrderEvaluateInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_order_evaluate;
    }


    @Override
    public void initView(View view) {
        // The presenter is created here so doOperation and onViewClicked can use it; both also
        // dereference info, so a missing intent extra leaves info null and they fail.
        presenter = new SubmitEvaluatePresenter(this);
        info = ((OrderEvaluateInfo) getIntent().getSerializableExtra("order_evaluate_info"));
    }

    @Override
    public void doOperation(Context context) {
        // Session credentials are read from the stored login info on every call.
        presenter.orderEvaluateInfo(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                info.getCarId(), info.getOrderId(), info.getOrderType());
    }

    @Override
    public void orderEvaluateInfoSuccess(EvaluateInfo evaluateInfo, String message) {
        // Rental orders show the service evaluation and carpool orders the driver evaluation; any
        // other order type leaves the top rating and text untouched.
        if ("1".equals(info.getOrderType())) {
            if (evaluateInfo.getServiceEvaluate() != null) {
                // The star text must hold a decimal integer or parseInt throws; for example "4"
                // selects four stars.
                atyDriverEvaluateGrade.setCountSelected(Integer.parseInt(evaluateInfo.getServiceEvaluate().getStar()));
                atyDriverEvaluate.setText(evaluateInfo.getServiceEvaluate().getContent());
            } else {
                // With no evaluation yet, the bar is reset to zero stars and a placeholder text is
                // shown.
                atyDriverEvaluateGrade.setCountSelected(0);
                atyDriverEvaluate.setText("暂未发表评价！");
            }
        } else if ("2".equals(info.getOrderType())) {
            if (evaluateInfo.getDriverEvaluate() != null) {
                atyDriverEvaluateGrade.setCountSelected(Integer.parseInt(evaluateInfo.getDriverEvaluate().getStar()));
                atyDriverEvaluate.setText(evaluateInfo.getDriverEvaluate().getContent());
            } else {
                atyDriverEvaluateGrade.setCountSelected(0);
                atyDriverEvaluate.setText("暂未发表评价！");
            }
        }

        if (evaluateInfo.getUserEvaluate() != null) {//用户评价
            atyUserEvaluateGrade.setCountSelected(Integer.parseInt(evaluateInfo.getUserEvaluate().getStar()));
            atyInputEvaluate.setText(evaluateInfo.getUserEvaluate().getContent());
            // An existing user evaluation locks the input and hides submit, so this screen lets an
            // order be evaluated only once.
            atyInputEvaluate.setFocusable(false);
            atyInputEvaluate.setFocusableInTouchMode(false);
            atySubmitEvaluate.setVisibility(View.GONE);
        } else {
            // Focus is re-enabled and requested so the user can type straight away.
            atyInputEvaluate.setFocusableInTouchMode(true);
            atyInputEvaluate.setFocusable(true);
            atyInputEvaluate.requestFocus();
            atySubmitEvaluate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void orderEvaluateInfoFailure(String message) {

    }


    public void onViewClicked() {
        // Zero selected stars means no rating was chosen, which blocks submission.
        if (atyUserEvaluateGrade.getCountSelected() == 0) {
            toast("请选择评价星级");
            return;
        }
        if (TextUtils.isEmpty(atyInputEvaluate.getText().toString())) {
            toast("请输入评价内容");
            return;
        }
        // Order types other than "1" and "2" pass validation but submit nothing.
        if ("1".equals(info.getOrderType())) {//自驾租车
            // The star count is sent as a string, so 4 stars becomes "4"; the rental call also
            // passes the car id, which the carpool call omits.
            presenter.submitRentCarEvaluateInfo(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                    SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                    info.getCarId(), info.getOrderId(),
                    info.getOrderNumber(), info.getOrderType(),
                    atyInputEvaluate.getText().toString(), atyUserEvaluateGrade.getCountSelected() + "", "3");
        } else if ("2".equals(info.getOrderType())) {// 拼车
            presenter.submitCarpoolEvaluateInfo(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                    SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                    info.getOrderId(),
                    info.getOrderNumber(), info.getOrderType(),
                    atyInputEvaluate.getText().toString(), atyUserEvaluateGrade.getCountSelected() + "", "3");
        }
    }

    @Override
    public void submitEvaluateInfoSuccess(String s, String message) {
        toast(message);
        atyInputEvaluate.setFocusable(false);
        atyInputEvaluate.setFocusableInTouchMode(false);
        atySubmitEvaluate.setVisibility(View.GONE);
    }


    @Override
    public void submitEvaluateInfoFailure(String message) {
        toast(message);
    }
}
