/*
 * Shows the user's trips as two tabs over a pager, self-drive car rental and carpool. initView
 * creates one fragment per tab in that order, passes them with the titles to FragmentAdapter,
 * keeps both pages alive, and links the tab layout to the pager so that tabs and pages stay in
 * step. doOperation does nothing on this screen.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.adapter.FragmentAdapter;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.ui.user.fragment.CarpoolJourneyFragment;
import com.melbelia.veterantravel.ui.user.fragment.RentCarJourneyFragment;
import com.melbelia.veterantravel.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程
 */
public class JourneyActivity extends BaseActivity {
  @BindView(R.id.aty_journey_tab_layout)
  XTabLayout atyJourneyTabLayout;
  @BindView(R.id.aty_journey_view_pager)
  NoScrollViewPager atyJourneyViewPager;
  private List<Fragment> fragmentList;
  /**
   * Titles pair with fragments by index: the first is self-drive car rental, matching
   * RentCarJourneyFragment, and the second is carpool, matching CarpoolJourneyFragment.
   */
  private String[] titles = {"自驾租车", "顺风车"};
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
  @Override
  public int bindLayout() {
    return R.layout.activity_journey;
  }

  @Override
  public void initView(View view) {
    fragmentList = new ArrayList<>();
    fragmentList.add(RentCarJourneyFragment.newInstance());
    fragmentList.add(CarpoolJourneyFragment.newInstance());
    FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
    atyJourneyViewPager.setAdapter(adapter);
    // A limit of 2 covers both pages, so neither fragment is torn down when the other tab is
    // shown.
    atyJourneyViewPager.setOffscreenPageLimit(2);
    // Builds the tabs from the adapter set just above and keeps tab selection and page position in
    // sync.
    atyJourneyTabLayout.setupWithViewPager(atyJourneyViewPager);
  }

  @Override
  public void doOperation(Context context) {

  }
}
