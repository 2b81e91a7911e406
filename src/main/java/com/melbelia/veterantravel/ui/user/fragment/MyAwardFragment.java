/*
 * Shows a paged list of account entries in a pull-to-refresh list, loading each page through
 * accountList with the login session read from shared preferences. initView wires the refresh and
 * load-more listeners, builds the adapter over list and requests page 1. Refresh resets pageNum to
 * 1, and load-more increments it before calling accountList again. Each response either replaces
 * list (page 1) or appends to it, decides from the page's size whether load-more stays enabled,
 * and switches between the list and the nodata placeholder. Request subscriptions are collected in
 * disposables and disposed in onDestroyView.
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
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.bean.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyAwardFragment extends BaseFragment {
    @BindView(R.id.rv_points)
    RecyclerView rv_points;
    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.refresh_points)
    SmartRefreshLayout refresh_points;
    private BaseQuickAdapter adapter;
    private List<AccountDetail> list;
    private Login login;
    /**
     * Award type read from the arguments in initView; in accountList, 0 selects the combined
     * endpoint and any other value is sent to the per-type endpoint.
     */
    private int type = 1;
    /**
     * Page counter shared by the listeners and the error handlers; it starts at 1 and is sent as
     * pageNumber on each request.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Holds every request's subscription so that onDestroyView can dispose them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int bindLayout() {
        return R.layout.fragment_points;
    }

    /**
     * Stores type in the fragment arguments, which initView reads back; unlike constructor fields,
     * arguments are kept by the framework when the fragment is recreated.
     */
    public static final MyAwardFragment newInstance(int type) {
        MyAwardFragment fragment = new MyAwardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        refresh_points.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the next successful non-empty response clear list before
                // adding rows; if the refresh fails, the old rows stay.
                pageNum = 1;
                accountList(login.getSessionid(), "奖金", login.getUserId(), type, 3, pageNum, pageSize);
            }
        });

        refresh_points.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request; if that page fails, onError moves it back. Example:
                // pageNum 2 becomes 3, page 3 fails, and pageNum returns to 2.
                pageNum++;
                accountList(login.getSessionid(), "奖金", login.getUserId(), type, 3, pageNum, pageSize);
            }
        });


        type = getArguments().getInt("type");
        login = SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo();
        list = new ArrayList<>();
        // The adapter reads straight from list, so accountList only has to change list and call
        // notifyDataSetChanged; type "1" rows show a plus sign and type "2" rows a minus sign.
        adapter = new BaseQuickAdapter<AccountDetail, BaseViewHolder>(R.layout.item_account_detail, list) {
            @Override
            protected void convert(BaseViewHolder helper, AccountDetail item) {
                helper.setText(R.id.item_remark, item.getRemark());
                helper.setText(R.id.item_date, item.getTime());
                if (item.getType().equals("1")) {
                    helper.setText(R.id.item_money, "+￥" + ToolUtils.formatDecimal(item.getMoney()));
                } else if (item.getType().equals("2")) {
                    helper.setText(R.id.item_money, "-￥" + ToolUtils.formatDecimal(item.getMoney()));
                }
            }
        };
        rv_points.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_points.setAdapter(adapter);
        // Initial load of page 1, made after the adapter exists because the response handler calls
        // adapter.notifyDataSetChanged.
        accountList(login.getSessionid(), "奖金", login.getUserId(), type, 3, pageNum, pageSize);
    }

    @Override
    public void doOperation(Context mContext) {

    }

    @Override
    public void onDestroyView() {
        // Disposing pending requests before the views go away keeps a late response from calling
        // finishRefresh or setVisibility on views that are no longer bound.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * The String type parameter shadows the int field and carries the fixed label that every
     * caller here passes; pageSize likewise shadows the field. pageNumber is the page this call
     * asked for and is captured by the handlers, while pageNum is the shared counter.
     */
    public void accountList(String sessionid, String type, String sysUserId, int awardType, int fundAccountType, int pageNumber, int pageSize) {
        // type 0 loads the combined award list
        if (awardType == 0) {
            // Same handling as the per-type branch below, except that awardType is not sent.
            RetrofitUtils.getInstance().allawardList(sessionid, type, sysUserId, fundAccountType, pageNumber, pageSize).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResult<List<AccountDetail>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(HttpResult<List<AccountDetail>> listHttpResult) {
                            // Both indicators are finished on every response, because the same
                            // handler serves both a pull-to-refresh and a load-more request.
                            refresh_points.finishRefresh();
                            refresh_points.finishLoadMore();
                            List<AccountDetail> detailList = listHttpResult.getObject();
                            if (detailList != null && detailList.size() > 0) {
                                // Clearing happens only for page 1 and only once rows have
                                // arrived, so a refresh replaces the list while later pages append
                                // to it.
                                if (pageNumber == 1) {
                                    list.clear();
                                }
                                // A short page means there is no more data. With pageSize 10, a
                                // page of 7 rows disables load-more and a full page of 10 keeps it
                                // on. The limit is the literal 10, not the pageSize argument.
                                if (detailList.size() < 10) {
                                    refresh_points.setEnableLoadMore(false);
                                } else {
                                    refresh_points.setEnableLoadMore(true);
                                }
                                list.addAll(detailList);
                                adapter.notifyDataSetChanged();
                                refresh_points.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.GONE);
                            } else {
                                // An empty or null page stops load-more. The placeholder replaces
                                // the list only for page 1, so an empty later page leaves the rows
                                // already shown.
                                refresh_points.setEnableLoadMore(false);
                                if (pageNumber == 1) {
                                    refresh_points.setVisibility(View.GONE);
                                    nodata.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure both indicators are finished and a failed later page is
                            // given back to the counter.
                            refresh_points.finishRefresh();
                            refresh_points.finishLoadMore();
                            if (pageNumber > 1) {
                                pageNum = pageNumber - 1;
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Per-type list: awardType is passed to the request along with the same session, user
            // id, account type and paging values.
            RetrofitUtils.getInstance().awardList(sessionid, type, sysUserId, awardType, fundAccountType, pageNumber, pageSize).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResult<List<AccountDetail>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(HttpResult<List<AccountDetail>> listHttpResult) {
                            refresh_points.finishRefresh();
                            refresh_points.finishLoadMore();
                            List<AccountDetail> detailList = listHttpResult.getObject();
                            if (detailList != null && detailList.size() > 0) {
                                if (pageNumber == 1) {
                                    list.clear();
                                }
                                list.addAll(detailList);
                                adapter.notifyDataSetChanged();
                                if (detailList.size() < 10) {
                                    refresh_points.setEnableLoadMore(false);
                                } else {
                                    refresh_points.setEnableLoadMore(true);
                                }
                                refresh_points.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.GONE);
                            } else {
                                refresh_points.setEnableLoadMore(false);
                                if (pageNumber == 1) {
                                    refresh_points.setVisibility(View.GONE);
                                    nodata.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            refresh_points.finishRefresh();
                            refresh_points.finishLoadMore();
                            // After a failed fourth page, pageNum goes back to 3, so the next
                            // load-more asks for page 4 again; a failed page 1 leaves the counter
                            // alone.
                            if (pageNumber > 1) {
                                pageNum = pageNumber - 1;
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }
}
