/*
 * Shows the logged-in user's red packets as a paged list under a total, and lets the user claim a
 * packet from its row. initView builds the adapter and listeners. doOperation, pull-to-refresh and
 * the footer's onLoading all call getReds, which uses the shared pageNum to fetch one page and
 * then replaces or extends list. A tap on a row's button runs updatered, which on a server result
 * of 1 marks that row and opens a dialog with its amount. Every subscription goes into
 * disposables, which onDestroy clears.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.CurBaseActivity;
import com.melbelia.veterantravel.bean.UseRedbean;
import com.melbelia.veterantravel.bean.UserMessage;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.DialogFactory;
import com.frame.android.bean.HttpResult;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;
import com.jaeger.library.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RedActivity extends CurBaseActivity implements FooterView.OnLoadListener {

    @BindView(R.id.myred_rc)
    PullToRefreshRecyclerView myred_rc;

    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    @BindView(R.id.red_money)
    TextView red_money;


    /**
     * Next page to request, starting at 1. Refresh resets it, onLoading raises it, and a failed
     * fetch lowers it again.
     */
    int pageNum = 1;
    int pageSize = 10;


    private BaseQuickAdapter adapter;
    /**
     * Backing list of the adapter. The adapter has a footer but no header, so adapter positions
     * index this list directly.
     */
    private List<UseRedbean.RedBean> list;
 

    private int loadMode = 0;

    UserMessage messageInfo = null;

    /**
     * Collects the subscriptions of both requests so onDestroy can dispose them before the views
     * are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void initView(View view) {
   
        StatusBarUtil.setTransparentForImageView(this, findViewById(R.id.com_head_title));

        list = new ArrayList<UseRedbean.RedBean>();

        adapter = new BaseQuickAdapter<UseRedbean.RedBean, BaseViewHolder>(R.layout.layout_red_packet_recy_item,
                list) {
            @Override
            protected void convert(BaseViewHolder helper, UseRedbean.RedBean bean) {

                helper.setText(R.id.tvTitle,bean.getRedName());
                helper.setText(R.id.tvTime,bean.getCreateTime());
                // Rows with isDraw 2 show the amount and hide tvLingqu; any other value shows the
                // button and blanks the price. Both branches set both views, so a recycled row
                // never keeps the other row's state.
                if (bean.getIsDraw()==2){
                    helper.setText(R.id.tvPrice, "+" + bean.getAmount());
                    helper.setVisible(R.id.tvLingqu,false);
                }else{
                    helper.setText(R.id.tvPrice, "");
                    helper.setVisible(R.id.tvLingqu,true);
                    helper.addOnClickListener(R.id.tvLingqu);
                }
            }
        };


        myred_rc.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        myred_rc.getRefreshableView().setAdapter(adapter);
        adapter.addFooterView(mFooterView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvLingqu) {
                    updatered(list.get(position).getRedId(), position);
                }
            }
        });


        myred_rc.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Restarting at page 1 makes onNext clear list before it adds the fresh rows.
                pageNum = 1;
                getReds();
            }
        });
        

    }

    @Override
    public void doOperation(Context context) {
        getReds();

    }


    /**
     * The request runs on a new thread, and the callbacks return on the main thread, where views
     * may be changed.
     */
    private void getReds() {
        String userId = SharedPreferencesUtils.getInstance(RedActivity.this).getLoginInfo().getUserId();
        String sessionid = SharedPreferencesUtils.getInstance(RedActivity.this).getLoginInfo().getSessionid();
        RetrofitUtils.getInstance().getRed(
                userId,
                sessionid,
                pageNum,
                pageSize).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<HttpResult<UseRedbean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HttpResult<UseRedbean> result) {

                      // The indicators are ended before any data check, so they also stop when the
                      // object is null.
                      myred_rc.onRefreshComplete();
                      mFooterView.isFinish();


                        int status = result.getCode();
                        String msg = result.getMessage();

                        UseRedbean object = result.getObject();

                        if (object != null) {

                            // Concatenation turns the total into text, so setText gets a
                            // CharSequence whatever the total's numeric type.
                            red_money.setText(""+object.getAmounts());

                            // Page 1 replaces the rows and later pages append. For example, with
                            // 10 rows per reply a refresh leaves 10 rows and page 2 brings the
                            // list to 20.
                            if (pageNum == 1) {
                                list.clear();
                            }
                            list.addAll(object.getList());
                            adapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        myred_rc.onRefreshComplete();
                        mFooterView.isFinish();
                        // This undoes onLoading's increment so the next load asks for the same
                        // page. A failure on page 3 leaves pageNum at 2, and onLoading requests 3
                        // again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * postion is the tapped row. It is kept so that row can be updated once the reply arrives.
     */
    private void updatered(Long redId, final int postion) {

        String userId = SharedPreferencesUtils.getInstance(RedActivity.this).getLoginInfo().getUserId();
        String sessionid = SharedPreferencesUtils.getInstance(RedActivity.this).getLoginInfo().getSessionid();
        RetrofitUtils.getInstance().updateRed(
                redId,
                2,
                sessionid).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<HttpResult<Integer>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HttpResult<Integer> result) {

                        // Only an object equal to 1 counts as success. The row is set to isDraw 2
                        // and redrawn alone, so convert hides its button.
                        if (result.getObject() != null && result.getObject().intValue() == 1) {
                            list.get(postion).setIsDraw(2);
                            adapter.notifyItemChanged(postion);

                            View view = getLayoutInflater().inflate(R.layout.mine_getred_layout, null);
                            final DialogFactory dialogFactory = new DialogFactory(RedActivity.this, view, true, true);
                            // This red_money is the dialog's own TextView and hides the field of
                            // the same name, so the total at the top stays as it was.
                            TextView red_money = (TextView) view.findViewById(R.id.red_money);
                            ImageView close = (ImageView) view.findViewById(R.id.close);
                            close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogFactory.dismiss();

                                }
                            });
                            red_money.setText(""+list.get(postion).getAmount());
                            dialogFactory.show();

                        }


                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

 

    @Override
    public void onLoading() {
        ++pageNum;

        getReds();

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_redlist;
    }

    @Override
    protected void onDestroy() {
        // Disposes every pending request so no callback reaches views after destruction.
        disposables.clear();
        super.onDestroy();
    }
}
