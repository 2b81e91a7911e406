package com.hitomi.tilibrary.transfer;

import android.widget.ImageView;

/**
 * Stand-in for the picture set-up of Transferee (not served on Maven Central): which thumbnail
 * view a picture opens from, and its thumbnail and full-size URLs.
 */
public class TransferConfig {
    private final ImageView imageView;
    /** The URLs are kept as set; the stand-in viewer shows what the thumbnail view displays. */
    private final String thumbnailUrl;
    private final String sourceUrl;

    private TransferConfig(ImageView imageView, String thumbnailUrl, String sourceUrl) {
        this.imageView = imageView;
        this.thumbnailUrl = thumbnailUrl;
        this.sourceUrl = sourceUrl;
    }

    public static Builder build() {
        return new Builder();
    }

    ImageView getImageView() {
        return imageView;
    }

    /** Makes a TransferConfig. */
    public static class Builder {

        /** The picture opens from imageView, showing sourceUrl, with thumbnailUrl as its thumbnail. */
        public TransferConfig bindImageView(ImageView imageView, String thumbnailUrl, String sourceUrl) {
            return new TransferConfig(imageView, thumbnailUrl, sourceUrl);
        }
    }
}
