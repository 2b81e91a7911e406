/*
 * Shows membership plans as swipeable cards. mData and mViews stay the same length: each added
 * item appends a null slot, instantiateItem fills it with the built card and destroyItem clears
 * it. So getCardViewAt returns null for pages not currently built. The first card built fixes the
 * base elevation, and each card's maximum elevation is set to MAX_ELEVATION_FACTOR times it. A
 * card's buy button sends a refresh notice instead of acting itself.
 */
package com.melbelia.veterantravel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.RefreshListener;
import com.melbelia.veterantravel.bean.UserAwardBean;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private List<UserAwardBean> mData;
    private List<CardView> mViews;
    private float mBaseElevation;
    private Context mcontext;


    public CardPagerAdapter(Context context) {
        mcontext=context;
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    /**
     * Unlike addCardItems, this does not notify the pager, so callers adding after the adapter is
     * attached must call notifyDataSetChanged.
     */
    public void addCardItem(UserAwardBean item) {
        mViews.add(null);
        mData.add(item);
    }

    public void addCardItems(List<UserAwardBean> lists) {
        // One null slot per item keeps mViews aligned with mData: adding 3 items to 2 gives both
        // lists size 5.
        for (int i = 0; i < lists.size(); i++)
            mViews.add(null);
        mData.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.adapter, container, false);
        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        // Zero means no card has been built yet, so the first card's layout elevation becomes the
        // base. With a base of 4, every card gets a maximum of 32.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        // The slot exists because mViews grows in step with mData.
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot stops getCardViewAt from returning a view that has left the container.
        mViews.set(position, null);
    }

    private void bind(UserAwardBean item, View view) {
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView money = (TextView) view.findViewById(R.id.money);
        TextView buy_now = (TextView) view.findViewById(R.id.buy_now);
        RelativeLayout vip_head_bg = (RelativeLayout) view.findViewById(R.id.vip_head_bg);

        name.setText(item.getName());
        // Each card is inflated fresh, so a name matching none of the three branches keeps the
        // layout's default background and colours, not another card's.
        if (item.getName().equals("经理人")){

            vip_head_bg.setBackgroundDrawable(mcontext.getResources().getDrawable(R.mipmap.vip_jl));
        }else if (item.getName().equals("合伙人")){
            vip_head_bg.setBackgroundDrawable(mcontext.getResources().getDrawable(R.mipmap.vip_hhr));
            name.setTextColor(Color.parseColor("#2C2D34"));
            money.setTextColor(Color.parseColor("#2C2D34"));
            buy_now.setTextColor(Color.parseColor("#2C2D34"));
        }else if (item.getName().equals("合伙股东")){
            vip_head_bg.setBackgroundDrawable(mcontext.getResources().getDrawable(R.mipmap.vip_hhgd));
            name.setTextColor(Color.parseColor("#FDEAC5"));
            money.setTextColor(Color.parseColor("#FDEAC5"));
            buy_now.setTextColor(Color.parseColor("#FDEAC5"));
        }

        // The fee is shown with a yuan suffix.
        money.setText(item.getFee() + "元");

        buy_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a notice keyed by VipPageActivity with empty arguments to whatever
                // RefreshListener dispatches to.
                RefreshListener.onNotity("VipPageActivity", "", "");
            }
        });
    }
    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so identity comparison matches
        // them.
        return view == o;
    }
}
