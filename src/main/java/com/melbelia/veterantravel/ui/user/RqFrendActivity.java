/*
 * Lists the user's referred members filtered by a numeric type, with pull-to-refresh, load-more
 * and a summary header. The type comes from the hscroll strip, which sends the selected position,
 * or from three bottom tabs that send 1, 6 and 7. Each choice stores curpos and resets page, so
 * refresh and load-more reuse it. getlistDatas fetches one page, replaces or extends mlist, and
 * toggles load-more and the nodata view. doOperation asks for the first page of type 0 and calls
 * selectUserAward, which fills the header counts, the level name and the url that vip_integral
 * opens.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.CurBaseActivity;
import com.melbelia.veterantravel.bean.UserAwardBean;
import com.melbelia.veterantravel.bean.VIPFrendbean;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.SlideTabView;
import com.frame.android.bean.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

public class RqFrendActivity extends CurBaseActivity {


    @BindView(R.id.rq_rc)
    RecyclerView rq_rc;

    @BindView(R.id.rq_num)
    TextView rq_num;

    @BindView(R.id.all_account)
    TextView all_account;

    @BindView(R.id.other_account)
    TextView other_account;


    @BindView(R.id.tab_jl)
    TextView tab_jl;

    @BindView(R.id.tab_hh)
    TextView tab_hh;

    @BindView(R.id.tab_gd)
    TextView tab_gd;


    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.vip_integral)
    TextView vip_integral;

    @BindView(R.id.hscroll)
    SlideTabView hscroll;

    @BindView(R.id.lv_name)
    TextView lv_name;


    @BindView(R.id.refresh_rq)
    SmartRefreshLayout refresh_rq;

    /**
     * page is the next page to request and rows is the page length sent with it. onNext compares
     * the returned count with the literal 10, which equals rows.
     */
    private int page = 1;
    private int rows = 10;

    /**
     * Url passed to WebActivity by vip_integral. It keeps its initial value until selectUserAward
     * gets a result.
     */
    private String murl = "";


    private BaseQuickAdapter adapter;
    ArrayList<VIPFrendbean.Frendbean> mlist;

    /**
     * Labels for the hscroll strip, in order; the selected position is what gets sent as the type.
     */
    private String[] types = {"会员", "创客", "创客合伙人", "创客股东", "合伙人", "分公司"};

    /**
     * Last type queried from hscroll or the three bottom tabs. Refresh and load-more query this
     * type again.
     */
    private int curpos = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_request_frend;
    }

    @Override
    public void initView(View view) {


        refresh_rq.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 of curpos, so onNext clears mlist before adding.
                page = 1;
                getlistDatas(curpos);

            }
        });
        refresh_rq.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the call, and onError lowers it again if the request
                // fails.
                page++;
                getlistDatas(curpos);
            }
        });


        ArrayList<String> list = new ArrayList<>(Arrays.asList(types));

        hscroll.initTab(list, new SlideTabView.CurselectPostion() {
            @Override
            public void curselect(int postion) {
                // mlist is not cleared here. Old rows stay until the page-1 reply replaces them,
                // or until nodata hides the list.
                mDialog.show();
                page = 1;
                curpos = postion;
                getlistDatas(postion);
            }
        });


        mlist = new ArrayList<>();

        adapter = new BaseQuickAdapter<VIPFrendbean.Frendbean, BaseViewHolder>(R.layout.item_rq_frend, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, VIPFrendbean.Frendbean bean) {


                // The default drawable is loaded when there is no avatar, so a recycled row never
                // keeps the previous member's picture.
                if (bean.getAvatar() != null && !bean.getAvatar().equals("")) {
                    Glide.with(RqFrendActivity.this)
                            .load(bean.getAvatar())//加载路径
                            .into((ImageView) helper.getView(R.id.item_user_image));
                } else {
                    Glide.with(RqFrendActivity.this)
                            .load(R.drawable.sfclb_morentoux_icon)//加载路径
                            .into((ImageView) helper.getView(R.id.item_user_image));
                }

                helper.setText(R.id.name, bean.getName());
                if (bean.getCreateTime() != null) {
                    helper.setText(R.id.time, bean.getCreateTime());
                } else {
                    helper.setText(R.id.time, "");
                }

                helper.setText(R.id.type_push, bean.getParentType());


            }
        };


        rq_rc.setLayoutManager(new LinearLayoutManager(this));
        rq_rc.setAdapter(adapter);

        // These three tabs send types 1, 6 and 7 and reset page and curpos. A later refresh
        // or load-more therefore queries the same type.
        tab_jl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab_jl.setTextColor(Color.parseColor("#F7734C"));
                tab_hh.setTextColor(Color.parseColor("#999999"));
                tab_gd.setTextColor(Color.parseColor("#999999"));
                // The old rows go before the request, so the previous type's members are not shown
                // while the new ones load.
                mlist.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                curpos = 1;

                getlistDatas(1);


            }
        });
        tab_hh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab_hh.setTextColor(Color.parseColor("#F7734C"));
                tab_jl.setTextColor(Color.parseColor("#999999"));
                tab_gd.setTextColor(Color.parseColor("#999999"));
                mlist.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                curpos = 6;
                getlistDatas(6);
            }
        });
        tab_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab_gd.setTextColor(Color.parseColor("#F7734C"));
                tab_hh.setTextColor(Color.parseColor("#999999"));
                tab_jl.setTextColor(Color.parseColor("#999999"));
                mlist.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                curpos = 7;
                getlistDatas(7);
            }
        });


        vip_integral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RqFrendActivity.this, WebActivity.class);
                intent.putExtra("title", "会员权益");
                intent.putExtra("url", murl);
                RqFrendActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void doOperation(Context context) {

        mDialog.show();
        getlistDatas(0);
        selectUserAward();

    }


    /**
     * The parameter types hides the array field of labels. It is the numeric type sent with the
     * session, page and rows. The request runs on a new thread and results are handled on the main
     * thread.
     */
    private void getlistDatas(int types) {
        String sessionid = SharedPreferencesUtils.getInstance(RqFrendActivity.this).getLoginInfo().getSessionid();


        RetrofitUtils.getInstance().selectUserList(sessionid, types, page, rows).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<HttpResult<VIPFrendbean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<VIPFrendbean> result) {

                        // Both indicators finish first, whatever the object holds, so neither one
                        // stays open.
                        refresh_rq.finishRefresh();
                        refresh_rq.finishLoadMore();
                        VIPFrendbean object = result.getObject();
                        mDialog.dismiss();
                        if (object != null) {
                            // Load-more stays on only after a full page. 10 items enable it and 7
                            // disable it, because a short page is taken as the last one.
                            if (object.getList().size() > 0) {
                                if (page == 1) {
                                    mlist.clear();
                                }

                                if (object.getList().size() < 10) {

                                    refresh_rq.setEnableLoadMore(false);

                                } else {

                                    refresh_rq.setEnableLoadMore(true);
                                }

                                mlist.addAll(object.getList());
                                adapter.notifyDataSetChanged();
                                refresh_rq.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.GONE);
                            } else {
                                // An empty page ends load-more. On page 1 the list is swapped for
                                // nodata; on later pages the rows already shown stay.
                                refresh_rq.setEnableLoadMore(false);
                                if (page == 1) {
                                    refresh_rq.setVisibility(View.GONE);
                                    nodata.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A missing object on page 1 shows nodata. On later pages the list and
                            // the load-more state are left alone.
                            if (page == 1) {
                                refresh_rq.setVisibility(View.GONE);
                                nodata.setVisibility(View.VISIBLE);
                            }


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        refresh_rq.finishRefresh();
                        refresh_rq.finishLoadMore();
                        // Undo the load-more increment so the next attempt asks for the same page.
                        // Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }
                });
    }


    private void selectUserAward() {
        String sessionid = SharedPreferencesUtils.getInstance(RqFrendActivity.this).getLoginInfo().getSessionid();
        // The member level stored with the login is sent along with the session.
        int memberLvl = SharedPreferencesUtils.getInstance(RqFrendActivity.this).getLoginInfo().getMemberLvl();
        RetrofitUtils.getInstance().selectUserAward(sessionid, memberLvl).
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<HttpResult<UserAwardBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<UserAwardBean> result) {

                        UserAwardBean object = result.getObject();
                        // With no object, the header keeps its text and murl is unchanged.
                        if (object == null) {
                            return;
                        }
                        rq_num.setText(object.getZhituiNum() + "人");
                        all_account.setText("" + object.getBigDepart());
                        other_account.setText("" + object.getOtherDepart());
                        murl = object.getUrl();

                        // The level name is set only when the level object is present.
                        if (object.getMemberLvl() != null) {
                            lv_name.setText(object.getMemberLvl().getName());
                        }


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
