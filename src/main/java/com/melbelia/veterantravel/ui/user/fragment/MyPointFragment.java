/*
 * Shows a list of point records for the logged-in user. initView reads type from the arguments and
 * binds an adapter over mlist, and doOperation then calls getIntegral. getIntegral requests a page
 * with the stored session, pageNum, pageSize and type, and appends the returned records to mlist.
 * Because the response handler calls the adapter's notifyDataSetChanged, initView must have built
 * the adapter before a response arrives.
 */
package com.melbelia.veterantravel.ui.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseFragment;
import com.melbelia.veterantravel.bean.AccountDetail;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.bean.PointBean;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.bean.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyPointFragment extends BaseFragment {


    @BindView(R.id.rv_points)
    RecyclerView rv_points;
    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.refresh_points)
    SmartRefreshLayout refresh_points;

    private BaseQuickAdapter adapter;
    private List<AccountDetail> list;
    private Login login;
    private int type = 1;
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Backing list of the adapter; responses only ever append to it.
     */
    private ArrayList<PointBean> mlist = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_points;
    }


    /**
     * Stores type in the arguments, where initView reads it back; it is then sent with the points
     * request.
     */
    public static final MyPointFragment newInstance(int type) {
        MyPointFragment fragment = new MyPointFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        login = SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo();
        list = new ArrayList<>();
        // Type 1 is shown with a plus sign and type 2 with a minus sign, each followed by the
        // points unit; any other type value sets no amount text.
        adapter = new BaseQuickAdapter<PointBean, BaseViewHolder>(R.layout.item_account_detail, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, PointBean item) {
                helper.setText(R.id.item_remark, item.getRemark());
                helper.setText(R.id.item_date, item.getCreateTime());
                if (item.getType() == 1) {
                    helper.setText(R.id.item_money, "+" + ToolUtils.formatDecimal(item.getIntegral())+"分");
                } else if (item.getType() == 2) {
                    helper.setText(R.id.item_money, "-" + ToolUtils.formatDecimal(item.getIntegral())+"分");
                }
            }
        };
        rv_points.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_points.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context mContext) {
        getIntegral();
    }

    private void getIntegral() {

        // The session is read from shared preferences at request time. pageNum and pageSize stay
        // at 1 and 10 in this class, so each call asks for the first page.
        RetrofitUtils.getInstance().getIntegral(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(), pageNum, pageSize, type).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<ArrayList<PointBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ArrayList<PointBean>> pointBeans) {
                        ArrayList<PointBean> object = pointBeans.getObject();
                        // A null payload leaves the list and its display as they are; a non-null
                        // one is appended after any rows already there, without clearing.
                        if (object != null) {
                            mlist.addAll(object);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Errors leave the list as it was and show the placeholder when nothing is shown.
                    @Override
                    public void onError(Throwable e) {
                        // The null check covers the case where unbind has already cleared the
                        // bound view fields.
                        if (nodata != null && mlist.isEmpty()) {
                            nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
