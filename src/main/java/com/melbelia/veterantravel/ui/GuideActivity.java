/*
 * Runs a full-screen first-run guide of three swipeable images, and shows the entry button only on
 * the last page. initView turns each drawable in pages into an ImageView in viewList, and
 * GuidePageAdapter hands those same views to the pager by position. Tapping the button records
 * that the guide was seen and moves on to MainActivity.
 */
package com.melbelia.veterantravel.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

/**
 * 引导页
 */

public class GuideActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.aty_user_login)
    TextView atyUserLogin;

    /**
     * The adapter's page count comes from this array's length, and viewList gets one view per
     * entry, so both stay the same size.
     */
    private Integer[] pages = {R.mipmap.ic_guide1, R.mipmap.ic_guide2, R.mipmap.ic_guide3};
    private ArrayList<View> viewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏电池栏
        return R.layout.activity_guide;
    }

    @Override
    public void initView(View mRootView) {
        viewList = new ArrayList<>();
        GuidePageAdapter adapter = new GuidePageAdapter();
        mViewPager.setAdapter(adapter);
        for (int imgRes : pages) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(imgRes);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewList.add(imageView);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With three pages the last index is 2, so only the third page shows the button.
                // INVISIBLE keeps the button's space in the layout. The pager does not report its
                // first page here, so before any swipe the button's state comes from the layout.
                if (i == (pages.length - 1)) {
                    atyUserLogin.setVisibility(View.VISIBLE);
                } else {
                    atyUserLogin.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void doOperation(Context mContext) {

    }

    @OnClick(R.id.aty_user_login)
    public void onClick() {
        // The flag is saved before leaving. finish removes the guide from the back stack, so Back
        // from MainActivity does not return here.
        SharedPreferencesUtils.getInstance(this).saveGuide(true);
        mIntent.setClass(this, MainActivity.class);
        startActivity(mIntent);
        finish();

    }

    /**
     * Serves prebuilt views instead of creating them. instantiateItem adds the view at that
     * position and returns the view itself as the page key, which is why isViewFromObject can
     * compare by identity. destroyItem removes the same view, so it can be added again when the
     * page comes back.
     */
    private class GuidePageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
