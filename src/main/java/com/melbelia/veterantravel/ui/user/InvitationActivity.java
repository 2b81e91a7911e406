/*
 * Shows the signed-in user's invited users as a paged list that can be pulled to refresh or
 * extended by loading the next page. Each page is requested from the presenter with the stored
 * session id, page number and page size, and the presenter answers through
 * myInvitedUserListSuccess or myInvitedUserListFailure. loadMode is set just before each request
 * and decides whether the answer replaces the adapter's data or is appended to it. The size of the
 * answer compared with pageSize decides whether the footer offers more. Tapping a row opens
 * RebateActivity for that invited user.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.base.Rebate;
import com.melbelia.veterantravel.bean.InvitedUser;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.mvp.presenter.InvitationPresenter;
import com.melbelia.veterantravel.mvp.view.InvitationView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请列表
 */
public class InvitationActivity extends BaseActivity<InvitationPresenter, Object> implements InvitationView<Object>, PullToRefreshBase.OnRefreshListener, FooterView.OnLoadListener {
  @BindView(R.id.aty_invitation_toolbar)
  Toolbar atyInvitationToolbar;
  @BindView(R.id.aty_invitation_recycler)
  PullToRefreshRecyclerView atyInvitationRecycler;
  @BindView(R.id.status_layout)
  StatusLayout statusLayout;
  private List<InvitedUser> list;
  private Login login;
  /**
   * Page index starting at 1. It is reset to 1 on refresh and raised by one on each load-more.
   */
  int pageNum=1;
  int pageSize = 10;
  /**
   * Read by myInvitedUserListSuccess, so it must be set before each request is sent.
   */
  private int loadMode = 0; // 0 下拉刷新，1加载更多
  private BaseQuickAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
  @Override
  public int bindLayout() {
    return R.layout.activity_invitation;
  }

  @Override
  public void initView(View view) {
    presenter = new InvitationPresenter(this);
    // Read once here. Every request below uses this object's session id.
    login = SharedPreferencesUtils.getInstance(this).getLoginInfo();
    addStatusLayout(R.id.status_layout);
    list=new ArrayList<>();
    // The adapter starts on the same empty list object. Later pages replace or extend its data
    // through setNewData and addData.
    adapter = new BaseQuickAdapter<InvitedUser, BaseViewHolder>(R.layout.item_invitation,list) {
      @Override
      protected void convert(BaseViewHolder helper, InvitedUser item) {
        // A null or empty avatar URL falls back to the bundled default avatar image.
        if (item.getAvatar() != null && !item.getAvatar().equals("")){
          Glide.with(InvitationActivity.this).load(item.getAvatar()).into((ImageView) helper.getView(R.id.item_user_image));
        } else {
          Glide.with(InvitationActivity.this).load(R.drawable.sfclb_morentoux_icon).into((ImageView) helper.getView(R.id.item_user_image));
        }
        helper.setText(R.id.item_user_name,item.getName());
        helper.setText(R.id.item_user_type,item.getParentType());
      }
    };
    atyInvitationRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
    atyInvitationRecycler.getRefreshableView().setAdapter(adapter);
    // The shared footer view supplies the load-more trigger that is wired up in initListener.
    adapter.addFooterView(mFooterView);

  }

  @Override
  public void doOperation(Context context) {
    // First load: pageNum is 1 and loadMode is 0, so the result replaces the list.
    presenter.myInvitedUserList(login.getSessionid(),pageNum,pageSize);
  }

  @Override
  public void initListener() {
    super.initListener();
    atyInvitationRecycler.setOnRefreshListener(this);
    mFooterView.setOnLoadListener(this);
    // The row position indexes the adapter's data. That user's id is passed to RebateActivity
    // under the key "userId".
    atyInvitationRecycler.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        InvitedUser invitedUser = (InvitedUser) adapter.getItem(position);
        mIntent.setClass(InvitationActivity.this, RebateActivity.class);
        mIntent.putExtra("userId", invitedUser.getUserId());
        startActivity(mIntent);
      }
    });
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    loadMode = 0;
    pageNum=1;
    presenter.myInvitedUserList(login.getSessionid(),pageNum,pageSize);
  }

  @Override
  public void onLoading() {
    loadMode = 1;
    ++pageNum;
    presenter.myInvitedUserList(login.getSessionid(),pageNum,pageSize);
  }

  @Override
  public void onRetryClick(View v) {
    super.onRetryClick(v);
    // Retries with the current pageNum and loadMode, so a failed load-more is retried as the same
    // page in append mode.
    presenter.myInvitedUserList(login.getSessionid(),pageNum,pageSize);
    statusLayout.isLoading();
  }

  @Override
  public void hideProgress() {
    super.hideProgress();
    // Ends the pull-to-refresh animation whenever the base class hides progress, on success or
    // failure alike.
    atyInvitationRecycler.onRefreshComplete();
  }

  @Override
  public void myInvitedUserListSuccess(List<InvitedUser> list, String str) {
    // The field now holds only the latest page, not the whole list the adapter shows.
    this.list=list;
    if(loadMode==0){
      // A null or empty first page shows the empty state instead of updating the adapter.
      if(this.list==null||this.list.size()==0){
        statusLayout.isEmpty();
      }else{
        adapter.setNewData(this.list);
      }
    }else if(this.list!=null){
      adapter.addData(this.list);
    }
    // A null page, or one shorter than pageSize, is treated as the last page. A full page of
    // exactly 10 rows still offers more, even if the next page later comes back empty.
    if(this.list==null||this.list.size()<pageSize){
      mFooterView.isFinish();
    }else {
      mFooterView.isHasMore();
    }
  }

  @Override
  public void myInvitedUserListFailure(String str) {
    statusLayout.isError();
  }

  @Override
  public void rebateSuccess(List<Rebate> list, String str) {
  }

  @Override
  public void rebateFailure(String str) {
  }
}
