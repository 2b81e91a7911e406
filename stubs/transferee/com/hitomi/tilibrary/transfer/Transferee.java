package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for Transferee (not served on Maven Central): opens a picture full screen over the
 * activity. The picture shown is the one its thumbnail view already displays (that view has
 * loaded it); a tap or back closes it.
 */
public class Transferee {
    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    /** A Transferee that opens pictures over the given activity. */
    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    /** The picture the next {@link #show()} opens. */
    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    /** Opens the applied picture full screen; nothing happens before a config is applied. */
    public void show() {
        if (config == null) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageView thumbnail = config.getImageView();
        if (thumbnail != null && thumbnail.getDrawable() != null) {
            imageView.setImageDrawable(thumbnail.getDrawable().getConstantState() != null
                    ? thumbnail.getDrawable().getConstantState().newDrawable()
                    : thumbnail.getDrawable());
        }
        final Dialog opened = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        opened.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (opened.getWindow() != null) {
            opened.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opened.dismiss();
            }
        });
        dialog = opened;
        opened.show();
    }
}
