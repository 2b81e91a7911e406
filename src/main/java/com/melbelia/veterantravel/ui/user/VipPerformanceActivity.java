/*
 * Shows the user's performance ranking. initView sends one request with the session id and the
 * first tab's period string, then fills in the level name, total and rank when a result arrives.
 * It also builds a three-tab pager of PerformanceFragment instances, one each for the daily,
 * weekly and monthly periods, and attaches it to the tab strip. The page-change callbacks are
 * empty, so the summary at the top stays on the first period whichever tab is shown. The request
 * runs on a new thread and its result comes back on the main thread.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.adapter.MyFragmentPagerAdapter;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.PerformanceRanking;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.user.fragment.PerformanceFragment;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.PagerSlidingTabStripHome;
import com.frame.android.bean.HttpResult;

import butterknife.BindView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VipPerformanceActivity extends BaseActivity {

    @BindView(R.id.psTab_performance)
    PagerSlidingTabStripHome psTab_performance;
    @BindView(R.id.vp_performance)
    ViewPager vp_performance;
    @BindView(R.id.lvl_name)
    TextView lvl_name;
    @BindView(R.id.performance_account)
    TextView performance_account;
    @BindView(R.id.rank)
    TextView rank;



    @Override
    public void initView(View mContentView) {
        String sessionid = SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid();
        // The period string passed here is the same text as the first tab's title and first
        // fragment argument.
        RetrofitUtils.getInstance().performanceRanking("昨日业绩",sessionid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<PerformanceRanking>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<PerformanceRanking> httpResult) {
                        PerformanceRanking object = httpResult.getObject();
                        // A null result object leaves the three text views with their layout text.
                        if (object!=null){
                            lvl_name.setText("级别："+object.getMemberName());
                            performance_account.setText("业绩总额："+object.getAchievement());
                            rank.setText("当前业绩排名："+object.getRank());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing failure shows a single failure toast; the tabs
                        // below are set up anyway.
                        toast("获取业绩排名失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });



        initFragmentPager(vp_performance, psTab_performance);
    }

    private void initFragmentPager(ViewPager viewPager, PagerSlidingTabStripHome pagerSlidingTabStrip) {
        List<Fragment> mfragmentList = new ArrayList<>();
        // The titles are listed in the same order as the fragments added below, and each fragment
        // gets the same string as its title.
        String[] titles = {"昨日业绩", "周业绩", "月业绩"};
        mfragmentList.add(PerformanceFragment.newInstance("昨日业绩"));
        mfragmentList.add(PerformanceFragment.newInstance("周业绩"));
        mfragmentList.add(PerformanceFragment.newInstance("月业绩"));
        MyFragmentPagerAdapter Adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mfragmentList, titles);
        viewPager.setAdapter(Adapter);
        // The tab strip is attached only after the adapter is set on the pager.
        pagerSlidingTabStrip.setViewPager(viewPager);
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens on the first tab, the period also used for the summary request.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_performance;
    }
}
