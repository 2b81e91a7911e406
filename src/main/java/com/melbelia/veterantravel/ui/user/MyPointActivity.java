/*
 * Shows the user's point total from shared preferences and a three-tab pager of MyPointFragment
 * pages, with a help icon that opens WebActivity. Nothing is fetched here: doOperation is empty,
 * the total is the stored "Integral" string, and each fragment gets its index through newInstance.
 * The titles array and the fragment list go together into one adapter, so their order and length
 * must match.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.adapter.MyFragmentPagerAdapter;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.PointBean;
import com.melbelia.veterantravel.ui.user.fragment.MyPointFragment;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.PagerSlidingTabStripHome;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 我的共享积分
 */

public class MyPointActivity extends BaseActivity {
    @BindView(R.id.psTab_integral)
    PagerSlidingTabStripHome psTab_integral;
    @BindView(R.id.vp_integral)
    ViewPager vp_integral;
    @BindView(R.id.tv_point)
    TextView point;
    @BindView(R.id.iv_integral_question)
    ImageView iv_integral_question;


    int pageNum = 1;
    int pageSize = 10;

    private ArrayList<PointBean> mlist = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_point;
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void initView(View v) {
        StatusBarUtil.setTransparentForImageView(this, findViewById(R.id.ll_title));
        // Shows the value last stored under "Integral"; it is not refreshed while the screen stays
        // open.
        point.setText(SharedPreferencesUtils.getInstance(this).getString("Integral"));
        initFragmentPager(vp_integral, psTab_integral);
        iv_integral_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyPointActivity.this, WebActivity.class);
                intent.putExtra("title", "共享积分");
                // The page is requested with the current session id appended as a query parameter.
                intent.putExtra("url", "http://api.example/api/app_user/getIntegralRecordListPage.jhtml?sessionid=" + SharedPreferencesUtils.getInstance(MyPointActivity.this).getLoginInfo().getSessionid());
                startActivity(intent);
            }
        });
    }

    private void initFragmentPager(ViewPager viewPager, PagerSlidingTabStripHome psTab) {


        List<Fragment> fragments = new ArrayList<>();
        String[] titles = new String[]{"全部", "收入", "支出"};
        // Each fragment's index matches its title's position: 0 for the first, 1 for the second, 2
        // for the third.
        fragments.add(MyPointFragment.newInstance(0));
        fragments.add(MyPointFragment.newInstance(1));
        fragments.add(MyPointFragment.newInstance(2));

        MyFragmentPagerAdapter adapterViewPager = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(adapterViewPager);
        psTab.setViewPager(viewPager);
        // Every callback is empty, so page changes get no handling beyond what the tab strip does
        // itself.
        psTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the first tab.
        viewPager.setCurrentItem(0);
    }
}
