package com.melbelia.veterantravel.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Follows a ViewPager of cards: the card in the middle is drawn larger and raised to the
 * adapter's maximum elevation, and as the user swipes, it shrinks and sinks while the card coming
 * in grows and rises in step.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    /** How much larger the centred card is drawn: 0.1 means 110 %. */
    private static final float SCALE_GAIN = 0.1f;

    private final CardAdapter adapter;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.adapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Page "position" fills the view less as the offset grows, the next one more. Neighbours
        // further out are reset in case a fast swipe skipped over them.
        lift(position - 1, 0f);
        lift(position, 1f - positionOffset);
        lift(position + 1, positionOffset);
        lift(position + 2, 0f);
    }

    /** Scales and raises the card at position by how centred it is, from 0 (aside) to 1. */
    private void lift(int position, float centred) {
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        CardView card = adapter.getCardViewAt(position);
        if (card == null) {
            return;
        }
        float scale = 1f + SCALE_GAIN * centred;
        card.setScaleX(scale);
        card.setScaleY(scale);
        float base = adapter.getBaseElevation();
        card.setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * centred);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(View page, float position) {
        // The work is done in onPageScrolled, where the page index is known.
    }
}
