package byc.imagewatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ImageWatcher (not served on Maven Central): a full-size overlay that shows a group
 * of pictures one page each, starting at the one whose thumbnail was tapped. The app's
 * {@link Loader} fetches each picture; a picture without a loader or URL shows the error image.
 * Tapping the overlay or pressing back closes it. It stays hidden until {@link #show}.
 */
public class ImageWatcher extends FrameLayout {
    private final ViewPager pager;
    private final List<String> urls = new ArrayList<>();
    private Loader loader;
    private int errorImageRes;

    /** Fetches the picture at url and reports to the callback. */
    public interface Loader {
        void load(Context context, String url, LoadCallback lc);
    }

    /** What a Loader reports back about one picture. */
    public interface LoadCallback {
        void onResourceReady(Bitmap resource);

        void onLoadStarted(Drawable placeholder);
    }

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    /** The image shown for a picture that cannot be loaded. */
    public void setErrorImageRes(int resId) {
        this.errorImageRes = resId;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    /**
     * Opens the overlay on the pictures at urlList, at the index of the tapped view i within
     * imageGroupList (the first picture when i is not in the group).
     */
    public void show(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
        urls.clear();
        if (urlList != null) {
            urls.addAll(urlList);
        }
        int index = imageGroupList == null ? -1 : imageGroupList.indexOf(i);
        pager.setAdapter(new PicturePagerAdapter());
        pager.setCurrentItem(Math.max(0, Math.min(index, urls.size() - 1)), false);
        setVisibility(VISIBLE);
        bringToFront();
    }

    /** Closes the overlay if it is open; true when it was. */
    public boolean handleBackPressed() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            return true;
        }
        return false;
    }

    /** One page per URL, each an ImageView the loader fills. */
    private class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVisibility(GONE);
                }
            });
            String url = urls.get(position);
            if (loader == null || url == null || url.isEmpty()) {
                if (errorImageRes != 0) {
                    imageView.setImageResource(errorImageRes);
                }
            } else {
                loader.load(getContext(), url, new LoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                    }
                });
            }
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
