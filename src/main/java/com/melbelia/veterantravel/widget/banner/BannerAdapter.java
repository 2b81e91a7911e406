package com.melbelia.veterantravel.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a BannerView: one full-size image per URL, loaded with Glide. When built with a
 * Transferee, tapping an image opens it in the full-screen viewer.
 */
public class BannerAdapter extends PagerAdapter {

    private final Context context;
    private final Transferee transferee;
    private final List<String> urls = new ArrayList<>();

    public BannerAdapter(Context context) {
        this(context, null, null);
    }

    public BannerAdapter(Context context, Transferee transferee, List<String> urls) {
        this.context = context;
        this.transferee = transferee;
        if (urls != null) {
            this.urls.addAll(urls);
        }
    }

    /** Replaces the image URLs (copied, so the caller may reuse its list) and redraws the pages. */
    public void setData(List<String> urls) {
        this.urls.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final String url = urls.get(position);
        Glide.with(context).load(url).into(image);
        if (transferee != null) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    transferee.apply(TransferConfig.build().bindImageView(image, url, url)).show();
                }
            });
        }
        container.addView(image, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after setData, since the URL behind a position may have changed.
        return POSITION_NONE;
    }
}
