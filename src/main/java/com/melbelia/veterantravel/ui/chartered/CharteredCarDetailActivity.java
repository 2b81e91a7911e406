/*
 * Shows one charter car's details: a banner fed a fixed list of seven image URLs, plus two buttons
 * handled by onClick. One button opens MoreEvaluationActivity for reviews, and the other opens
 * WriteCharteredCarInfoActivity to fill in an order. The three view fields and the click wiring
 * come from CharteredCarDetailActivity_ViewBinding.
 */
package com.melbelia.veterantravel.ui.chartered;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.ui.rentcar.MoreEvaluationActivity;
import com.melbelia.veterantravel.widget.banner.BannerAdapter;
import com.melbelia.veterantravel.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

//包车详情
public class CharteredCarDetailActivity extends BaseActivity {
    BannerView atyCharterCarBanner;
    TextView atyCharterCarInfo;
    TextView atyRidersEvaluation;


    private List<String> bannerList;
    private BannerAdapter bannerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_chartered_car_detail;
    }

    @Override
    public void initView(View mainView) {

        // The banner takes its entries in list order. The list is handed to BannerAdapter before
        // the adapter is attached to atyCharterCarBanner.
        bannerList = new ArrayList<>();
        bannerList.add("http://p0.so.qhmsg.com/t01b958d2b904c09315.jpg");
        bannerList.add("http://p1.so.qhmsg.com/t01d1765e60468e8ca6.jpg");
        bannerList.add("http://p1.so.qhimgs1.com/t01174d6ae7d7f50951.jpg");
        bannerList.add("http://p1.so.qhimgs1.com/t01b03c9ced5554e601.jpg");
        bannerList.add("http://p5.so.qhimgs1.com/t0176e15c2bae23e3cb.jpg");
        bannerList.add("http://p0.so.qhmsg.com/t0112b17ba18f8deb2f.jpg");
        bannerList.add("http://p0.so.qhimgs1.com/t01a1e8be9e9c288f40.jpg");

        bannerAdapter = new BannerAdapter(this);
        bannerAdapter.setData(bannerList);
        atyCharterCarBanner.setAdapter(bannerAdapter);
    }


    /**
     * Has no annotation here. CharteredCarDetailActivity_ViewBinding registers it on both buttons,
     * and the switch on the clicked view's id picks the screen to open. Any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aty_more_evaluation:
                // Only the class of the inherited mIntent is changed before it is started.
                mIntent.setClass(CharteredCarDetailActivity.this, MoreEvaluationActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_charter_car_btn:
                mIntent.setClass(CharteredCarDetailActivity.this, WriteCharteredCarInfoActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void doOperation(Context context) {

    }
}
