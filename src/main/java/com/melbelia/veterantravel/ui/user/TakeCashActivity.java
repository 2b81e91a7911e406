/*
 * Runs the cash-withdrawal screen. It shows the balance passed in through the launching intent's
 * "money" extra, and one tap copies that balance into the amount field. On submit it checks the
 * account, name and amount, then calls walletApply with the user id and session id read from the
 * stored login info. The request runs on a new thread and its result comes back on the main
 * thread. A response code of 1 shows the server message and closes the screen; any other code
 * shows the message and leaves the form open.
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

import butterknife.BindView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TakeCashActivity extends BaseActivity {

    @BindView(R.id.ali_num)
    EditText ali_num;
    @BindView(R.id.input_name)
    EditText input_name;
    @BindView(R.id.input_cassh)
    EditText input_cassh;
    @BindView(R.id.all_cash)
    TextView all_cash;
    @BindView(R.id.take_all)
    TextView take_all;
    @BindView(R.id.commit)
    TextView commit;
    /**
     * Balance text taken from the intent as a plain string. It is used for the label and the
     * fill-all action and is never parsed.
     */
    private String money;

    @Override
    public void initView(View mContentView) {
        money=getIntent().getStringExtra("money");
        all_cash.setText("可提现："+money+"元");
        take_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Copies the whole balance into the amount field and puts the cursor after it, so a
              // balance of "250.5" leaves the cursor at position 5.
              input_cassh.setText(money);
              input_cassh.setSelection(money.length());
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The checks run in order, and the first empty field shows its own toast and
               // returns, so each tap shows at most one message.
               if (ali_num.getText().toString().isEmpty()){
                   toast("请输入支付宝账户");
                   return;
               }
                if (input_name.getText().toString().isEmpty()){
                    toast("请输入支付宝真实姓名");
                    return;
                }
                if (input_cassh.getText().toString().isEmpty()){
                    toast("请输入提现金额");
                    return;
                }
                double cash;
                // Text that is not a number, such as "abc" or "12a", throws here and gets the
                // invalid-amount toast instead of reaching the server.
                try {
                    cash = Double.parseDouble(input_cassh.getText().toString());
                } catch (NumberFormatException e) {
                    toast("请输入正确的提现金额");
                    return;
                }
                // Sets the minimum withdrawal at 100: 99.99 is rejected and 100 passes.
                if (cash<100){
                toast("提现金额不足100");
                return;
                }
                // The amount goes to the server as the text typed, not the parsed double, so
                // "100.50" is sent as "100.50". The two "3" arguments are passed as they stand.
                applyWithdraw(SharedPreferencesUtils.getInstance(TakeCashActivity.this).getLoginInfo().getUserId(),SharedPreferencesUtils.getInstance(TakeCashActivity.this).getLoginInfo().getSessionid(),"3",input_cassh.getText().toString(),ali_num.getText().toString(),input_name.getText().toString(),"3");
            }
        });
    }

    @Override
    public void doOperation(Context context) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_takecash;
    }

    private void takechash() {
    }
    /**
     * The last walletApply argument is always null here. Subscribing on a new thread and observing
     * on the main thread lets the callbacks show toasts and call finish safely.
     */
    public void applyWithdraw(String userId, String sessionId, String type, String amount, String account, String name, String channel) {
        RetrofitUtils.getInstance().walletApply(userId, sessionId, type, amount, account, name, channel, null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<String> tHttpResult) {
                        // Only a code equal to 1 counts as success. Any other code keeps the
                        // activity open so the user can change the input and try again.
                        if (tHttpResult.getCode().equals(1)) {
                            toast(tHttpResult.getMessage());

                            finish();


                        } else {

                            toast(tHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure dismisses the base-class dialog mDialog and
                        // shows a generic retry message instead of a server message.
                        mDialog.dismiss();
                        toast("提现失败，请稍后重试");

                    }

                    @Override
                    public void onComplete() {
                        // onComplete also dismisses mDialog, so the dialog is closed whether the
                        // call ends normally or with an error.
                        mDialog.dismiss();

                    }
                });
    }

}
