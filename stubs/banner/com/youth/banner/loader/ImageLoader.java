package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the image loader of Banner 1.x (Maven Central serves only 2.x, with another API):
 * the app's loader puts each image the banner is given into the page's ImageView.
 */
public abstract class ImageLoader {

    /** Shows the image named by path (a URL, file or resource, as the app's loader takes it). */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view one page shows its image in. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
