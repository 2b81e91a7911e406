/*
 * Drives the account tab: it shows the stored nickname and avatar, asks PersonalInfoPresenter for
 * the user's profile and message list, and sends taps on the menu rows to the matching screens.
 * Login data is read from SharedPreferencesUtils at each use. getUserInfoSuccess writes the audit
 * status and points back into the stored login, so the real-name row sees the latest state.
 * Presenter results come back through the PersonalInfoView callbacks, and only the profile and
 * message callbacks act on them. ButterKnife fills the view fields and the @OnClick handler in
 * onCreateView and releases them in onDestroyView, so views may only be touched between those two
 * calls.
 */
package com.melbelia.veterantravel.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseFragment;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.bean.UserInfo;
import com.melbelia.veterantravel.bean.UserMessage;
import com.melbelia.veterantravel.mvp.presenter.PersonalInfoPresenter;
import com.melbelia.veterantravel.mvp.view.PersonalInfoView;
import com.melbelia.veterantravel.ui.AwardActivity;
import com.melbelia.veterantravel.ui.VipActivity;
import com.melbelia.veterantravel.ui.chat.ChatListActivity;
import com.melbelia.veterantravel.ui.more.MessageActivity;
import com.melbelia.veterantravel.ui.more.SettingActivity;
import com.melbelia.veterantravel.ui.order.fragment.OrderCenterActivity;
import com.melbelia.veterantravel.ui.user.CashPledgeActivity;
import com.melbelia.veterantravel.ui.user.CouponActivity;
import com.melbelia.veterantravel.ui.user.InvoiceActivity;
import com.melbelia.veterantravel.ui.user.JourneyActivity;
import com.melbelia.veterantravel.ui.user.MyAccountActivity;
import com.melbelia.veterantravel.ui.user.MyPointActivity;
import com.melbelia.veterantravel.ui.user.PersonalInfoActivity;
import com.melbelia.veterantravel.ui.user.QRCodeActivity;
import com.melbelia.veterantravel.ui.user.RealNameActivity;
import com.melbelia.veterantravel.ui.user.RedActivity;
import com.melbelia.veterantravel.ui.user.RqFrendActivity;
import com.melbelia.veterantravel.ui.user.VipPageActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.frame.android.widget.CircleImageView;
import com.frame.android.widget.Toolbar;

/**
 * Acts as its own PersonalInfoView, so the presenter built in initView calls back into this
 * fragment.
 */
public class MineFragment extends BaseFragment<PersonalInfoPresenter, Object> implements PersonalInfoView<Object> {


    /**
     * MineFragment_ViewBinding assigns these views during onCreateView and sets them back to null
     * on unbind, so they are null outside the fragment's view lifetime.
     */
    @BindView(R.id.aty_user_image)
    CircleImageView atyUserImage;
    @BindView(R.id.aty_user_nickname)
    TextView atyUserNickname;
    @BindView(R.id.toolbar_mine)
    Toolbar toolbar_mine;
    @BindView(R.id.tv_messageNum)
    TextView tv_messageNum;
    @BindView(R.id.add_point)
    TextView add_point;
    @BindView(R.id.my_point)
    TextView my_point;
    @BindView(R.id.scan_iv)
    ImageView scan_iv;//扫一扫
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, and a second unbind throws.
     */
    Unbinder unbinder;
    @BindView(R.id.call_nb)
    TextView call_nb;//拨打电话
    @BindView(R.id.aty_rqfrd)
    TextView aty_rqfrd;//人气朋友
    /**
     * Paging for the message request: initView and onRefresh both send page 1 with 10 rows, so
     * each request asks for the first page of ten.
     */
    int page = 1;
    int rows = 10;


    @Override
    public int bindLayout() {
        return R.layout.fragment_mine;
    }


    /**
     * Snapshot of the stored login, taken in onStart and used to fill the nickname and avatar.
     */
    private Login login;

    private boolean isVisibleHint = false;

    /**
     * Builds the fragment with an empty argument Bundle, so nothing has to be passed in.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and attaches the @OnClick handler through
        // MineFragment_ViewBinding; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isVisibleHint = getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the profile again on every resume, so the points and level label reflect changes
        // made in screens opened from here; the result arrives in getUserInfoSuccess.
        presenter.getUserInfo(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid());
    }

    private String userId;
    private String sessionid;

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        userId = SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId();//用户id
        sessionid = SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid();//用户sessionid
        // The presenter is created here, so onResume, doOperation and onRefresh, which all use it,
        // depend on initView having run first.
        presenter = new PersonalInfoPresenter(this);
        // The message list is requested only for a logged-in user; its count drives the badge in
        // getUserMessageInfoSuccess.
        if (SharedPreferencesUtils.getInstance(getActivity()).isLogin()) {
            presenter.getUserMessageInfo(page, rows, SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid());
        }
        // Starts with an empty UserInfo so the real-name row passes a non-null object even before
        // the first profile response arrives.
        userInfo = new UserInfo();
        // The level label opens the same screen as the aty_rqfrd row.
        add_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent.setClass(getActivity(), RqFrendActivity.class);
                startActivity(mIntent);
            }
        });
    }

    /**
     * Reloads the nickname and avatar from preferences on each start, so changes saved elsewhere
     * show when the user returns; Glide falls back to use_icon if the avatar fails to load.
     */
    @Override
    public void onStart() {
        super.onStart();
        //获取登录的用户信息
        login = SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo();
        atyUserNickname.setText(login.getNickname());
        Glide.with(getActivity()).load(login.getAvatar()).error(R.mipmap.use_icon).into(atyUserImage);
    }



    /**
     * Hook declared by the base class; it sends the same profile request as onResume.
     */
    @Override
    public void doOperation(Context context) {
        // 刷新个人信息
        presenter.getUserInfo(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid());

    }

    /**
     * Latest profile, replaced on each successful fetch and passed to RealNameActivity.
     */
    private UserInfo userInfo;

    @Override
    public void getUserInfoSuccess(UserInfo userInfo, String msg) {
        // Only the audit status is copied into the stored login, which is then saved with the
        // logged-in flag set to true, so the check in the real-name row sees the server's value.
        // Points are stored as a string under "Integral", e.g. 120 becomes "120".
        this.userInfo = userInfo;
        Login loginInfo = SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo();
        loginInfo.setAuditStatus(userInfo.getAuditStatus());
        SharedPreferencesUtils.getInstance(getActivity()).saveLoginInfo(true, loginInfo);
        SharedPreferencesUtils.getInstance(getActivity()).saveString("Integral", this.userInfo.getIntegral() + "");
        // The level label shows the grade name of the first entry in the level list; with a null
        // or empty list the label keeps its previous text.
        if (this.userInfo.getData().getMemberUserLvList() != null && this.userInfo.getData().getMemberUserLvList().size() > 0) {
            add_point.setText(this.userInfo.getData().getMemberUserLvList().get(0).getGradeName() + "");
        }
    }

    /**
     * Left empty: a failed profile request leaves the current labels and the stored login
     * unchanged.
     */
    @Override
    public void getUserInfoFailure(String errorinfo) {

    }

    @Override
    public void initListener() {
        super.initListener();
        // Opens the dialer with the fixed service number through callPhone.
        call_nb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone("4000000000");
            }
        });
        // The left toolbar button opens the QR code screen, the same target as the aty_code row.
        toolbar_mine.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent.setClass(getActivity(), QRCodeActivity.class);
                startActivity(mIntent);
            }
        });

        toolbar_mine.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //消息列表
                mIntent.setClass(getActivity(), MessageActivity.class);
                // The loaded message list is attached as message_list only when a response has
                // arrived and its page content is non-empty.
                if (messageInfo != null && messageInfo.getPage().getContent().size() > 0) {
                    mIntent.putExtra("message_list", messageInfo);
                }
                startActivity(mIntent);
            }
        });
    }

    /**
     * One handler for all menu rows, and each id maps to one screen. my_point, open_vip and
     * aty_my_red build a fresh Intent; the other rows reuse mIntent from the base class.
     */
    @OnClick({R.id.aty_personal_info, R.id.aty_real_name, R.id.aty_code, R.id.aty_order, R.id.aty_coup,
            R.id.aty_cash_pledge, R.id.aty_journey, R.id.aty_invoice, R.id.aty_system_message, R.id.aty_huanxin_message,
            R.id.aty_setting, R.id.aty_invitation, R.id.aty_award, R.id.aty_my_wallet, R.id.open_vip, R.id.aty_my_red,
            R.id.my_point, R.id.aty_rqfrd, R.id.market})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aty_personal_info://个人信息
                mIntent.setClass(getActivity(), PersonalInfoActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_real_name://实名认证
                //已经认证了
                if ("2".equals(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getAuditStatus())) {
                    toast("您的信息已认证");
                } else {
                    mIntent.setClass(getActivity(), RealNameActivity.class);
                    mIntent.putExtra("user_info", userInfo);
                    startActivity(mIntent);
                }

                break;
            case R.id.aty_code://我的二维码
                mIntent.setClass(getActivity(), QRCodeActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_order://我的订单
                mIntent.setClass(getActivity(), OrderCenterActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_coup://优惠券
                mIntent.setClass(getActivity(), CouponActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_cash_pledge://押金
                mIntent.setClass(getActivity(), CashPledgeActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_journey://我的行程
                mIntent.setClass(getActivity(), JourneyActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_invoice://发票
                mIntent.setClass(getActivity(), InvoiceActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_system_message://系统消息
                mIntent.setClass(getActivity(), MessageActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_huanxin_message://聊天
                mIntent.setClass(getActivity(), ChatListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_setting://系统设置
                mIntent.setClass(getActivity(), SettingActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_invitation://邀请有礼
                mIntent.setClass(getActivity(), VipPageActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_award://用户有礼
                mIntent.setClass(getActivity(), AwardActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_my_wallet://我的钱包
                mIntent.setClass(getActivity(), MyAccountActivity.class);
                startActivity(mIntent);
                break;
            case R.id.my_point:
                startActivity(new Intent(getActivity(), MyPointActivity.class));
                break;
            case R.id.open_vip://开通会员
                Intent intent = new Intent(getActivity(), VipActivity.class);
                // VipActivity receives its title through the title extra.
                intent.putExtra("title", "会员");
                startActivity(intent);
                break;
            case R.id.aty_my_red:
                //好友红包
                startActivity(new Intent(getActivity(), RedActivity.class));
                break;
            case R.id.aty_rqfrd:
                //人气朋友
                mIntent.setClass(getActivity(), RqFrendActivity.class);
                startActivity(mIntent);
                break;
            case R.id.market:
                //商城
                mIntent.setClass(getActivity(), GoodsHomeActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings after the view is gone; a second call would throw
        // IllegalStateException from MineFragment_ViewBinding.
        unbinder.unbind();
    }

    /**
     * The upload-token and update callbacks belong to PersonalInfoView but do nothing on this
     * screen.
     */
    @Override
    public void getQiNiuTokenSuccess(QiNiuToken info, String msg) {

    }

    @Override
    public void updateUserInfoSuccess(UserInfo info, String msg) {

    }

    @Override
    public void updateContactInfoSuccess(String info, String msg) {

    }

    //个人消息列表
    UserMessage messageInfo;

    @Override
    public void getUserMessageInfoSuccess(UserMessage messageInfo, String msg) {
        // Kept so the toolbar's right button can pass the list on to MessageActivity.
        this.messageInfo = messageInfo;
        // The badge shows the count, e.g. 3 displays "3"; a count of 0 or less sets the badge to
        // GONE, so it also takes no space.
        if (messageInfo.getCount() > 0) {
            tv_messageNum.setText(messageInfo.getCount() + "");
            tv_messageNum.setVisibility(View.VISIBLE);
        } else {
            tv_messageNum.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes only the message count, not the profile, and only for a logged-in user.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        Log.e("mine", "刷新信息数量");
        if (SharedPreferencesUtils.getInstance(getActivity()).isLogin()) {
            presenter.getUserMessageInfo(page, rows, SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid());
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in from a tel: URI; the user still has
     * to start the call, so no call permission is needed.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
