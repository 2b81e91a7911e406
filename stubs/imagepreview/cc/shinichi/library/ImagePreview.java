package cc.shinichi.library;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the preview builder of the BigImageViewPager library (not served on Maven Central):
 * takes the pictures, the starting index and the options; {@link #start()} opens no viewer, so
 * none of them is kept.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    /** The activity the preview would open over. */
    public ImagePreview setContext(Context context) {
        return this;
    }

    /** The picture shown first, counted from 0. */
    public ImagePreview setIndex(int index) {
        return this;
    }

    /** A single picture. */
    public ImagePreview setImage(String image) {
        return this;
    }

    /** The pictures, in order. */
    public ImagePreview setImageList(List<String> imageList) {
        return this;
    }

    /** Whether the viewer offers a download button. */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    /** Opens nothing. */
    public void start() {
    }
}
