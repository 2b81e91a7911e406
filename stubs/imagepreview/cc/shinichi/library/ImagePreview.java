package cc.shinichi.library;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the preview builder of the BigImageViewPager library (not served on Maven Central):
 * keeps the pictures, the starting index and the options set on it. {@link #start()} opens no
 * viewer.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> context = new WeakReference<>(null);
    private List<String> imageList = new ArrayList<>();
    private int index;
    private boolean showDownButton = true;

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    /** The activity the preview would open over (held weakly). */
    public ImagePreview setContext(Context context) {
        this.context = new WeakReference<>(context);
        return this;
    }

    /** The picture shown first, counted from 0. */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /** A single picture. */
    public ImagePreview setImage(String image) {
        this.imageList = new ArrayList<>(Collections.singletonList(image));
        return this;
    }

    /** The pictures, in order. */
    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<String>() : new ArrayList<>(imageList);
        return this;
    }

    /** Whether the viewer offers a download button. */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    /** Opens nothing; the settings stay as they are. */
    public void start() {
    }
}
