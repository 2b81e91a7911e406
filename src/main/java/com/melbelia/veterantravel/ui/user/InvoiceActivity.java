/*
 * Shows two invoice lists, self-drive car rental and carpool, as tabs over a pager. initView
 * builds the two fragments in tab order, passes them with the matching titles to FragmentAdapter,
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
import com.melbelia.veterantravel.ui.user.fragment.CarpoolInvoiceFragment;
import com.melbelia.veterantravel.ui.user.fragment.RentCarInvoiceFragment;
import com.melbelia.veterantravel.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 开发票
 */
public class InvoiceActivity extends BaseActivity {
  @BindView(R.id.aty_invoice_tab_layout)
  XTabLayout atyInvoiceTabLayout;
  @BindView(R.id.aty_invoice_view_pager)
  NoScrollViewPager atyInvoiceViewPager;
  private List<Fragment> fragmentList;
  /**
   * Titles are matched to fragments by index, so their order must follow fragmentList: the first
   * is self-drive car rental and the second is carpool.
   */
  private String[] titles = {"自驾租车", "顺风车"};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_invoice;
  }

  @Override
  public void initView(View view) {
    fragmentList = new ArrayList<>();
    fragmentList.add(RentCarInvoiceFragment.newInstance());
    fragmentList.add(CarpoolInvoiceFragment.newInstance());
    FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
    atyInvoiceViewPager.setAdapter(adapter);
    // With only two pages, a limit of 2 keeps both alive, so switching tabs does not recreate
    // either fragment.
    atyInvoiceViewPager.setOffscreenPageLimit(2);
    // Builds the tabs from the pager's adapter, which is set just above, and keeps tab selection
    // and page position in sync.
    atyInvoiceTabLayout.setupWithViewPager(atyInvoiceViewPager);
  }

  @Override
  public void doOperation(Context context) {

  }
}
