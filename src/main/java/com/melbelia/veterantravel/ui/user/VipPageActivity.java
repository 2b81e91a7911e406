/*
 * Shows the membership levels as swipeable cards, with a grid of rewards for the selected level,
 * one page dot per level and a link to that level's agreement. doOperation fetches the level list
 * with the session id. The response fills userAwardBeans, the card adapter, the grid list and the
 * dots, with the first level shown. Swiping rebuilds the grid and updates the dots and agreement
 * label for the new page, and records the index in curpostion. A refresh event from the base class
 * starts payment for that level only if the agreement box is ticked.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.adapter.CardPagerAdapter;
import com.melbelia.veterantravel.adapter.GridAdapter;
import com.melbelia.veterantravel.adapter.ShadowTransformer;
import com.melbelia.veterantravel.base.CurBaseActivity;
import com.melbelia.veterantravel.bean.MemberLvlList;
import com.melbelia.veterantravel.bean.OrderInfo;
import com.melbelia.veterantravel.bean.UserAwardBean;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.pay.PayMoneyActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.frame.android.bean.HttpResult;
import com.jaeger.library.StatusBarUtil;

import butterknife.BindView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VipPageActivity extends CurBaseActivity {
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.vip_rc)
    GridView vip_rc;
    @BindView(R.id.viewGroup)
    LinearLayout dotcontaint;
    @BindView(R.id.check_rm)
    TextView check_rm;
    ArrayList<View> dots;
    ArrayList<ImageView> imgs;
    private GridAdapter gridAdapter;
    private Button mButton;
    /**
     * Data behind the reward grid. Each award adds two entries: the original, then a copy that
     * carries its twoReward in the oneReward slot under the same name. So 3 awards give 6 grid
     * cells.
     */
    private List<UserAwardBean.Awardbean> mlist;
    @BindView(R.id.level_rm)
    TextView level_rm;
    /**
     * Levels in server order; index i matches card page i and dot i.
     */
    private List<UserAwardBean> userAwardBeans;
    /**
     * Agreement tick state. It starts false, so payment is refused until the user taps check_rm.
     */
    private boolean ischeck=false;
    /**
     * Index of the selected card, read by the agreement link and onRefresh. It starts at 0 to
     * match the first card shown after loading.
     */
    private int curpostion=0;

    @Override
    public void initView(View mContentView) {
        StatusBarUtil.setTransparentForImageView(this, findViewById(R.id.status_padding));
        check_rm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Each tap flips the state and swaps the left drawable between the check and
               // uncheck icons.
               ischeck=!ischeck;
               if (ischeck){
                   check_rm.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.check,null),null,null,null);
               }else {
                   check_rm.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.uncheck,null),null,null,null);
               }
            }
        });
        mlist=new ArrayList<>();
        userAwardBeans=new ArrayList<>();
        mCardAdapter = new CardPagerAdapter(this);
        mCardShadowTransformer = new ShadowTransformer(viewPager, mCardAdapter);
        viewPager.setAdapter(mCardAdapter);
        viewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to three pages on each side of the current one alive, so the shadow transformer
        // has neighbour cards to draw.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                curpostion=i;
                // Rebuilds the grid from the newly selected level's awards, using the same
                // two-entries-per-award rule as the first load. A level with no awards leaves the
                // grid empty.
                mlist.clear();
                List<UserAwardBean.Awardbean> award = userAwardBeans.get(i).getAward();
                if (award != null) {
                    for (int j = 0; j < award.size(); j++) {
                        mlist.add(award.get(j));
                        UserAwardBean userAwardBean = new UserAwardBean();
                        UserAwardBean.Awardbean awardbean = userAwardBean.new Awardbean();
                        awardbean.setOneReward(award.get(j).getTwoReward());
                        awardbean.setTheRecommendName(award.get(j).getTheRecommendName());
                        mlist.add(awardbean);
                    }
                }
                gridAdapter.notifyDataSetChanged();
                // Loops over the levels to highlight only the selected dot. With 3 levels and page
                // 1 selected, dot 1 gets dot_focus and dots 0 and 2 get dot_nomal.
                for (int k = 0; k < userAwardBeans.size(); k++) {
                    if (k == i) {
                        dots.get(i).setBackgroundResource(R.drawable.dot_focus);
                    } else {
                        dots.get(k).setBackgroundResource(R.drawable.dot_nomal);
                    }
                }
               level_rm.setText("《"+userAwardBeans.get(i).getName()+"协议》");

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        gridAdapter = new GridAdapter(this, mlist);
        vip_rc.setAdapter(gridAdapter);
        level_rm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent.setClass(VipPageActivity.this,WebActivity.class);
                // The agreement page address ends with the id of the currently selected level.
                mIntent.putExtra("url","http://agreements.example//api/view/rechargeAgreement/"+userAwardBeans.get(curpostion).getId());
                startActivity(mIntent);
            }
        });

    }

    @Override
    public void doOperation(Context context) {
        getvipDatas();
    }

    private void getvipDatas() {
        SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();
        String sessionid = SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid();
        SharedPreferencesUtils.getInstance(this).getLoginInfo().getMemberLvl();
        // Only the session id is sent with the level-list request.
        RetrofitUtils.getInstance().getListMemberLvlList(sessionid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<MemberLvlList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<MemberLvlList> httpResult) {
                        List<UserAwardBean> memberLvlList = httpResult.getObject().getMemberLvlList();
                        // When the list is null, nothing is filled and the page stays empty.
                        if (memberLvlList != null) {
                            // The grid starts with the first level's awards, matching curpostion
                            // 0.
                            List<UserAwardBean.Awardbean> award = memberLvlList.get(0).getAward();

                            // The loop condition also guards against a null award list.
                            for (int i = 0; award != null && i < award.size(); i++) {
                                mlist.add(award.get(i));
                                UserAwardBean userAwardBean = new UserAwardBean();
                                UserAwardBean.Awardbean awardbean = userAwardBean.new Awardbean();
                                awardbean.setOneReward(award.get(i).getTwoReward());
                                awardbean.setTheRecommendName((award.get(i).getTheRecommendName()));
                                mlist.add(awardbean);

                            }
                            // userAwardBeans is filled before the cards, label and dots are built,
                            // because all three read from it.
                            userAwardBeans.addAll(memberLvlList);
                            gridAdapter.notifyDataSetChanged();
                            mCardAdapter.addCardItems(userAwardBeans);
                            level_rm.setText("《"+userAwardBeans.get(0).getName()+"协议》");
                            getDotList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Inflates one dot_layout per level and keeps its inner dotView, so dot index matches page
     * index. The first dot starts focused to match page 0.
     */
    private void getDotList() {
        dots=new ArrayList<>();
        for (int i = 0; i < userAwardBeans.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.dot_layout, null);
            View viewById = inflate.findViewById(R.id.dotView);
            dots.add(viewById);
            dotcontaint.addView(inflate);
        }
        dots.get(0).setBackgroundResource(R.drawable.dot_focus);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_pg;
    }
    @Override
    public void onRefresh(String eventType, Object info) {
        super.onRefresh(eventType, info);
    // Before the levels have loaded there is nothing to pay for, so the event is ignored.
    if (userAwardBeans == null || userAwardBeans.isEmpty()) {
        return;
    }
    if (ischeck){
        // The level at index 0 goes to VipTypeChooseActivity, and every other level goes straight
        // to PayMoneyActivity. Both get "viprecharge" and an OrderInfo built from the level's id
        // and fee, turned into strings.
        if (curpostion==0){
            OrderInfo orderInfo=new OrderInfo(userAwardBeans.get(curpostion).getId()+"",userAwardBeans.get(curpostion).getFee()+"");
            Intent iintent = new Intent();
            iintent.setClass(this, VipTypeChooseActivity.class);
            iintent.putExtra("intente_type","viprecharge");
            iintent.putExtra("pay_order_info", orderInfo);
            startActivity(iintent);
        }else {
            OrderInfo orderInfo=new OrderInfo(userAwardBeans.get(curpostion).getId()+"",userAwardBeans.get(curpostion).getFee()+"");
            Intent iintent = new Intent();
            iintent.setClass(this, PayMoneyActivity.class);
            iintent.putExtra("intente_type","viprecharge");
            iintent.putExtra("pay_order_info", orderInfo);
            startActivity(iintent);

        }

    }else {
        // Without the tick, shows a centred toast asking the user to read the selected level's
        // agreement.
        Toast toast = Toast.makeText(getApplicationContext(), "请阅读"+userAwardBeans.get(curpostion).getName()+"协议" , Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }
    }
}
