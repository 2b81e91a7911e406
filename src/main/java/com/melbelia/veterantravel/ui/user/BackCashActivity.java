/*
 * Collects an Alipay account and real name, checks that neither is empty, and submits them through
 * RetrofitUtils.walletApply with type "1" and the stored user id and session id. The request runs
 * on a new thread and its result is handled on the main thread. A response code equal to 1 shows
 * the server message and closes the screen; any other code or an error shows a message and
 * re-enables the submit button.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.frame.android.bean.HttpResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BackCashActivity extends BaseActivity{

    /**
     * The three view fields are assigned from the layout by BackCashActivity_ViewBinding and set
     * back to null by its unbind.
     */
    EditText ali_num;
    EditText input_name;
    TextView commit;

    @Override
    public int bindLayout() {
        return R.layout.activity_back_cash;
    }

    @Override
    public void initView(View view) {
        // Each tap runs the input checks and sends a new request if they pass. The button stays
        // disabled while a request is in flight.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rqbackCash();
            }
        });
    }

    @Override
    public void doOperation(Context context) {

    }

    private void rqbackCash() {
        // Both checks test the raw text without trimming, so an entry of only spaces passes. The
        // first empty field shows its toast and returns before the button is disabled.
        if(ali_num.getText().toString().isEmpty()){
            toast("请输入支付宝账户");
            return;
        }
        if(input_name.getText().toString().isEmpty()){
            toast("请输入支付宝真实姓名");
            return;
        }
        // Disabled before sending so repeated taps do not submit twice; both failure paths in
        // walletApply turn it back on.
        commit.setEnabled(false);
        this.walletApply(SharedPreferencesUtils.getInstance(BackCashActivity.this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(BackCashActivity.this).getLoginInfo().getSessionid()
        ,"1",ali_num.getText().toString(),input_name.getText().toString());
    }

    public  void walletApply(String userId, String sessionid, String type, String aliNo, String aliName){
        // The four null arguments leave those request parameters unset; only type, account and
        // name are filled in here.
        RetrofitUtils.getInstance().walletApply(userId,sessionid,type,null,aliNo,aliName,null,null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<String>>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }
                               @Override
                               public void onNext(HttpResult<String> httpResult) {
                                   // getCode() is compared with the Integer 1 through equals, so
                                   // only a code object equal to Integer 1 counts as success.
                                   if (httpResult.getCode().equals(1)){
                                       toast(httpResult.getMessage());
                                       finish();
                                   }else {
                                       toast(httpResult.getMessage());
                                       // commit can be null here if the binding's unbind ran
                                       // before the response arrived.
                                       if (commit != null) {
                                           commit.setEnabled(true);
                                       }
                                   }
                               }
                               @Override
                               public void onError(Throwable e) {
                                   toast("提交失败，请稍后重试");
                                   if (commit != null) {
                                       commit.setEnabled(true);
                                   }
                               }
                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

}
