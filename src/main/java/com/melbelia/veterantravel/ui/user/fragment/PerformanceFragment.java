/*
 * Shows a performance ranking list for one ranking type passed in the arguments. initView binds an
 * adapter over appUsers, reads type and calls performanceRanking, which requests the ranking with
 * that type and the stored session. A non-empty result is appended to appUsers and the adapter is
 * notified. An empty result, or a failure while nothing is loaded, hides the list and shows the
 * nodata placeholder. Each row shows a position badge for the top three, a fixed avatar, the
 * phone, the level name and the total performance.
 */
package com.melbelia.veterantravel.ui.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseFragment;
import com.melbelia.veterantravel.bean.PerformanceRanking;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.frame.android.bean.HttpResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PerformanceFragment extends BaseFragment {
    @BindView(R.id.performance_rc)
    RecyclerView performance_rc;
    @BindView(R.id.nodata)
    TextView nodata;
    private BaseQuickAdapter adapter;
    /**
     * Backing list of the adapter; it is only appended to, once per successful non-empty response.
     */
    private ArrayList<PerformanceRanking.AppUser> appUsers = new ArrayList<>();
    private String type;

    /**
     * The type string goes into the arguments and is sent unchanged as the ranking request's type.
     */
    public static final PerformanceFragment newInstance(String type) {
        PerformanceFragment fragment = new PerformanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.performance_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        adapter = new BaseQuickAdapter<PerformanceRanking.AppUser, BaseViewHolder>(R.layout.item_performance, appUsers) {
            @Override
            protected void convert(BaseViewHolder helper, PerformanceRanking.AppUser item) {
                // Rows at positions 0, 1 and 2 get the first, second and third icons. Other
                // positions have their icon cleared.
                if (helper.getPosition() == 0) {
                    helper.setImageResource(R.id.lv_img, R.mipmap.one_icon);
                } else if (helper.getPosition() == 1) {
                    helper.setImageResource(R.id.lv_img, R.mipmap.two_icon);
                } else if (helper.getPosition() == 2) {
                    helper.setImageResource(R.id.lv_img, R.mipmap.three_icon);
                } else {
                    // Clearing matters because RecyclerView reuses row views: a row shown at
                    // position 5 may reuse the view that held position 0's badge.
                    helper.setImageDrawable(R.id.lv_img, null);
                }
                // Every row gets the same bundled default avatar; nothing from item is loaded
                // here.
                Glide.with(getActivity()).load(R.drawable.sfclb_morentoux_icon).into((ImageView) helper.getView(R.id.vip_icon));
                helper.setText(R.id.mobile, "电话：" + item.getMobile());
                // The level name comes from the first entry of the user's level list.
                helper.setText(R.id.lvl_name, "级别：" + item.getMemberUserLvList().get(0).getGradeName());
                helper.setText(R.id.performance_account, "业绩总额：" + item.getAchievement());
            }
        };
        performance_rc.setLayoutManager(new LinearLayoutManager(getActivity()));

        performance_rc.setAdapter(adapter);

        SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid();
        // type must be read before performanceRanking runs, because that request sends it.
        type = getArguments().getString("type");
        this.performanceRanking();

    }

    @Override
    public void doOperation(Context mContext) {

    }

    private void performanceRanking() {
        RetrofitUtils.getInstance().performanceRanking(type, SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<PerformanceRanking>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<PerformanceRanking> performanceRankingHttpResult) {
                        PerformanceRanking appPerformances = performanceRankingHttpResult.getObject();
                        // A null payload changes nothing; the placeholder is shown only for a
                        // non-null result whose user list is empty.
                        if (appPerformances != null) {
                            if (!appPerformances.getAppUsers().isEmpty()) {
                                // Rows are appended in the order received, so positions 0 to 2 of
                                // the first loaded result receive the badges.
                                appUsers.addAll(appPerformances.getAppUsers());
                                adapter.notifyDataSetChanged();
                            } else {
                                nodata.setVisibility(View.VISIBLE);
                                performance_rc.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure after rows were loaded keeps them visible; only an empty list
                        // switches to the placeholder.
                        if (appUsers.isEmpty()) {
                            nodata.setVisibility(View.VISIBLE);
                            performance_rc.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
