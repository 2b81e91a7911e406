/*
 * Shows a two-column grid of recommended cars passed in through the arguments, one card per car
 * with its model, plate, day price and first photo. newInstance puts a type and the car list in a
 * Bundle. initView reads both back, copies the list into the adapter's own list and installs the
 * adapter. Tapping a card opens RentCarDetailActivity with the car and a RentTerm built from this
 * fragment's rental fields, unless the car is marked as already rented.
 */
package com.melbelia.veterantravel.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseFragment;
import com.melbelia.veterantravel.bean.BannerBean;
import com.melbelia.veterantravel.bean.NewHomeBean;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.bean.RentTerm;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.rentcar.RentCarDetailActivity;
import com.frame.android.bean.HttpResult;

import butterknife.BindView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 首页推荐车辆的界面
 */

public class HomeRecommentFragment extends BaseFragment {

private int type;
    @BindView(R.id.recommend_rc)
    RecyclerView recommend_rc;
    private BaseQuickAdapter adapter;
    /**
     * The adapter's backing list, filled with a copy of the argument list.
     */
    private ArrayList mlist;

    //租车方式
    private String rentCarWay = "时租";
    /**
     * Boxed and never assigned in this class, so the RentTerm built on a tap gets null for both
     * dates.
     */
    private Long rentCarStartDate;
    private Long rentCarEndDate;
    /**
     * Both stay 0 and are passed into RentTerm as they are.
     */
    private int carTaking = 0;
    private int carReturn = 0;
    public static HomeRecommentFragment newInstance(int type, ArrayList<NewHomeBean.recommendMap> bean) {
        Bundle args = new Bundle();
        HomeRecommentFragment fragment = new HomeRecommentFragment();
        args.putInt("type", type);
        // The list is stored as a Serializable, so every recommendMap must be serializable
        // whenever the Bundle is saved.
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_recommend;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
         // Expects the arguments set by newInstance. Without them getArguments returns null and
         // this line throws.
         type = getArguments().getInt("type");
        ArrayList<NewHomeBean.recommendMap> list=(ArrayList<NewHomeBean.recommendMap>) getArguments().getSerializable("bean");
         mlist = new ArrayList<>();
         // The copy keeps adapter changes off the argument list. A null "bean" argument makes
         // addAll throw.
         mlist.addAll(list);
        adapter = new BaseQuickAdapter<NewHomeBean.recommendMap, BaseViewHolder>(R.layout.item_recommend, mlist) {
            @Override
            protected void convert(BaseViewHolder helper,NewHomeBean.recommendMap entity) {

                helper.setText(R.id.car_name,entity.getCarModel());
                helper.setText(R.id.car_nb,entity.getPlateNumber());
                // For example, a day price of 199 is shown as "¥199/天".
                helper.setText(R.id.car_price,"¥"+entity.getDayPrice()+"/天");

                ImageView imgUrl = (ImageView) helper.getView(R.id.car_img);
                // Only the first photo is shown, and an empty photo list makes get(0) throw.
                Glide.with(HomeRecommentFragment.this.getActivity())
                        .load(entity.getCarPhoto().get(0).getImage())
                        .into(imgUrl);
            }
        };
        // Two columns, scrolling vertically, in normal (not reversed) order.
        recommend_rc.setLayoutManager(new GridLayoutManager(getActivity(),  2, GridLayoutManager.VERTICAL,false));
        recommend_rc.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RentCar carInfo = (RentCar) adapter.getItem(position);

                // A canRent of "2" only shows the "already rented" toast. Any other value opens
                // the detail screen.
                if (carInfo.getCanRent().equals("2")) {
                    toast("该车辆已经被租了");
                } else {
                    // With the defaults above, the term is ("时租", null, null, 0, 0).
                    RentTerm term = new RentTerm(rentCarWay, rentCarStartDate, rentCarEndDate, carTaking, carReturn);
                    mIntent.setClass(getActivity(),RentCarDetailActivity.class);
                    mIntent.putExtra("rent_car_info", carInfo);
                    mIntent.putExtra("rent_term_info", term);
                    startActivity(mIntent);
                }

            }
        });
    }

    private void getCarsList() {

        RetrofitUtils.getInstance().homeBanner()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<List<BannerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<List<BannerBean>> listHttpResult) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void doOperation(Context context) {

    }
}
