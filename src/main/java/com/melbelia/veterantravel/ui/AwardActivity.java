/*
 * Shows the user's award balance above a three-tab award history pager, and offers two dialogs:
 * one converts award into account balance and one upgrades a member, chosen by phone number, to a
 * picked level. initView builds the pager and asks the presenter for the wallet, which comes back
 * through showData. It also starts loading the member level list into list, which the upgrade
 * dialog's level picker reads. The picker sets vipid, which ReCharge later sends. All network
 * calls subscribe on a new thread and deliver results on the main thread, so the toasts and view
 * updates in the callbacks run on the UI thread.
 */
package com.melbelia.veterantravel.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.adapter.MyFragmentPagerAdapter;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.MemberLvlList;
import com.melbelia.veterantravel.bean.UserAwardBean;
import com.melbelia.veterantravel.bean.Wallet;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.MyAccountPresenter;
import com.melbelia.veterantravel.mvp.view.MyAccountView;
import com.melbelia.veterantravel.ui.user.fragment.MyAwardFragment;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.DialogFactory;
import com.melbelia.veterantravel.widget.PagerSlidingTabStripHome;
import com.melbelia.veterantravel.widget.PopupWindowBase;
import com.frame.android.bean.HttpResult;
import com.jaeger.library.StatusBarUtil;

import butterknife.BindView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖金
 */
public class AwardActivity extends BaseActivity<MyAccountPresenter, Wallet> implements MyAccountView<Wallet> {

    @BindView(R.id.tv_point)
    TextView award;
    @BindView(R.id.psTab_integral)
    PagerSlidingTabStripHome psTab_integral;
    @BindView(R.id.vp_integral)
    ViewPager vp_integral;
    @BindView(R.id.tv_point_change_balance)
    TextView tv_point_change_balance;//奖金转余额
    @BindView(R.id.up_lvl)
    TextView up_lvl;//会员升级
    @BindView(R.id.ev_point_value)
    EditText ev_point_value;

    /**
     * Id of the level last chosen in the picker. It stays 0 until a picker row is tapped, and it
     * is shared by every upgrade dialog opened from this screen, since ReCharge reads the field
     * rather than a parameter.
     */
    private int vipid;
    /**
     * Starts empty and is replaced as a whole when getvipDatas gets a response. The picker needs
     * at least three entries, and positions 0, 1 and 2 feed its three rows.
     */
    List<UserAwardBean> list = new ArrayList<>();
    @Override
    public int bindLayout() {
        return R.layout.activity_my_integral;
    }

    @Override
    public void initView(View mRootView) {
        StatusBarUtil.setTransparentForImageView(this, findViewById(R.id.ll_title));
        // The presenter must exist before the getUserWallet call below, which goes through it.
        presenter = new MyAccountPresenter(this);
        initFragmentPager(vp_integral, psTab_integral);
        // The wallet result arrives asynchronously in showData, which fills the award label.
        presenter.getUserWallet(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());
        // Until this response arrives, opening the level picker only shows a "still loading"
        // toast.
        getvipDatas();
        //会员升级弹窗
        up_lvl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click inflates a new dialog view, so the phone field and level label start
                // from the layout's defaults every time.
                final View v = getLayoutInflater().inflate(R.layout.dialog_uplvl, null);
                final DialogFactory dialogFactory = new DialogFactory(AwardActivity.this,v,true,true);
                v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogFactory.dismiss();
                    }
                });
                final EditText input_et = (EditText) v.findViewById(R.id.mobile_input);
                final TextView lvl_type = (TextView) v.findViewById(R.id.lvl_type);
                final TextView tv_showpop = (TextView) v.findViewById(R.id.tv_showpop);
                v.findViewById(R.id.commit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (input_et.getText().toString().equals("")){
                            toast("请输入会员电话");
                            return;
                        }
                        // Whether a level was picked is judged by the label still showing the
                        // prompt text. A picker row tap replaces that text and sets vipid at the
                        // same moment, so passing this check means vipid was set at least once.
                        if (lvl_type.getText().toString().equals("请选择会员升级级别")){
                            toast("请选择会员升级级别");
                            return;
                        }
                        // Only the phone number is passed; the level id comes from the vipid
                        // field.
                        ReCharge(input_et.getText().toString());
                        dialogFactory.dismiss();
                    }
                });
                v.findViewById(R.id.lvl_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new popup and content view are built on every tap of the level label.
                        View contentView = getLayoutInflater().inflate(R.layout.lvl_type_select,null);
                        final PopupWindowBase popupWindowBase = new PopupWindowBase(contentView);
                        TextView pop_t1 = (TextView) contentView.findViewById(R.id.pop_t1);
                        TextView pop_t2 = (TextView) contentView.findViewById(R.id.pop_t2);
                        TextView pop_t3 = (TextView) contentView.findViewById(R.id.pop_t3);
                        // Guards the get(0) to get(2) calls below, which would throw on a list
                        // with fewer than three entries, such as the empty initial list or the
                        // list left after a failed load.
                        if (list == null || list.size() < 3){
                            toast("会员等级列表加载中，请稍后重试");
                            return;
                        }
                        pop_t1.setText(list.get(0).getName());
                        pop_t2.setText(list.get(1).getName());
                        pop_t3.setText(list.get(2).getName());
                        contentView.findViewById(R.id.tv_jl).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindowBase.dismiss();
                                // The label gets a fixed name while the id comes from list
                                // position 0, so the order of the loaded list decides which id
                                // each label sends. The same pairing holds for positions 1 and 2
                                // below.
                                lvl_type.setText("经理人");
                                vipid = list.get(0).getId();
                            }
                        });
                        contentView.findViewById(R.id.tv_hh).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindowBase.dismiss();
                                lvl_type.setText("合伙人");
                                vipid =  list.get(1).getId();
                            }
                        });
                        contentView.findViewById(R.id.tv_gd).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindowBase.dismiss();
                                lvl_type.setText("股东");
                                vipid =  list.get(2).getId();
                            }
                        });
                        // Drops the popup below tv_showpop, shifted 80 pixels to the left.
                        popupWindowBase.showAsDropDown(tv_showpop,-80,0);
                    }
                });
                dialogFactory.show();
            }
        });
        //奖金转余额弹窗
        tv_point_change_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final View v = getLayoutInflater().inflate(R.layout.dialog_award, null);
                final DialogFactory dialogFactory = new DialogFactory(AwardActivity.this,v,false,true);
                v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogFactory.dismiss();
                    }
                });
                final EditText input_et = (EditText) v.findViewById(R.id.award_input);
                v.findViewById(R.id.commit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (input_et.getText().toString().equals("")){
                            toast("请输入要转换的奖金");
                            return;
                        }
                        // The session id is sent as the token, and the amount is the field's text
                        // parsed as an int.
                        awardChangeMoney(SharedPreferencesUtils.getInstance(AwardActivity.this).getLoginInfo().getSessionid(),
                                Integer.parseInt(input_et.getText().toString()));
                        dialogFactory.dismiss();
                    }
                });
                dialogFactory.show();
            }
        });

    }

    @Override
    public void doOperation(Context mContext) {

    }

    @Override
    public void showData(Wallet wallet, String message) {
        super.showData(wallet, message);
        // Called with the wallet the presenter loads, both at start and after a successful
        // conversion, so the label always shows the latest fetched award amount.
        award.setText(wallet.getAwardMoney());

    }

    /**
     * Builds three tabs whose fragment index matches its title position: 0 is all, 1 is income and
     * 2 is expense. The adapter pairs fragments[i] with title[i], so the two must stay in the same
     * order and have the same length.
     */
    private void initFragmentPager(ViewPager vp_type, PagerSlidingTabStripHome psTab) {
        List<Fragment> fragments = new ArrayList<>();
        String[] title = {"全部", "收入", "支出"};

        fragments.add(MyAwardFragment.newInstance(0));
        fragments.add(MyAwardFragment.newInstance(1));
        fragments.add(MyAwardFragment.newInstance(2));

        vp_type.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, title));
        psTab.setViewPager(vp_type);
        psTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Opens on the "all" tab.
        vp_type.setCurrentItem(0);
    }

    //奖金转余额
    public void awardChangeMoney(String token, int money){
        // The Disposable is not kept, so the request keeps running even if the screen closes.
        RetrofitUtils.getInstance().awardChangeMoney(token,money).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HttpResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<String> info) {
                toast(info.getMessage());
                // Success is judged by the server message containing "成功" (success) rather than by
                // a code. Only then is the wallet fetched again, so showData refreshes the
                // displayed award.
                if (info.getMessage().contains("成功")){
                    presenter.getUserWallet(SharedPreferencesUtils.getInstance(AwardActivity.this).getLoginInfo().getUserId(),
                            SharedPreferencesUtils.getInstance(AwardActivity.this).getLoginInfo().getSessionid());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network or parsing failure only shows a retry toast; the balance is left as it
                // was.
                toast("奖金转余额失败，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //会员级别升级
    private  void ReCharge(String mobile){
        // Sends the picked level id, the session id and the member's phone number.
        RetrofitUtils.getInstance().ReCharge(vipid,
                SharedPreferencesUtils.getInstance(AwardActivity.this).
                getLoginInfo().getSessionid(),mobile).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<HttpResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<String> info) {
                        // Both branches show the server's message, so success and failure look
                        // alike apart from its text.
                        if (info.getCode().equals(1)){
                            toast(info.getMessage());
                        }else{
                            toast(info.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("会员升级失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取会员等级列表
    private void getvipDatas(){
        SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();
        String sessionid = SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid();
        SharedPreferencesUtils.getInstance(this).getLoginInfo().getMemberLvl();
        // Only the session id is sent with the request.
        RetrofitUtils.getInstance().getListMemberLvlList(sessionid).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<HttpResult<MemberLvlList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<MemberLvlList> info) {
                        MemberLvlList object = info.getObject();
                        // On error this line never runs, so list keeps its earlier contents, which
                        // is the empty list if no load ever succeeded.
                        list = object.getMemberLvlList();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
