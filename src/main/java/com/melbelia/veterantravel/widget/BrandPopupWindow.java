/*
 * Inflates the brand layout into a full-width popup, starts fetching the brand list from the
 * constructor, and fills a grid of names from the reply. The request runs on a new thread and
 * delivers on the main thread, where brandNames is cleared and refilled. The adapter wraps that
 * same list, so notifying it is enough to redraw the grid. The empty view keeps the layout's text
 * until the request ends, then shows a no-brand or a load-failed message. Dismissing disposes the
 * request held since onSubscribe.
 */
package com.melbelia.veterantravel.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.frame.android.bean.HttpResult;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Brand;
import com.melbelia.veterantravel.data.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Full-width drop-down that loads the car brands from the server and shows them in a grid;
 * tapping a brand reports its name.
 */
public class BrandPopupWindow extends PopupWindowBase {

    /** Told the name of the brand the user tapped. */
    public interface CallBackListener {
        void onClickListener(String name);
    }

    /**
     * The adapter is built over this very list and grid positions index into it, so it must only
     * change on the main thread before notifyDataSetChanged.
     */
    private final List<String> brandNames = new ArrayList<>();
    private final ArrayAdapter<String> brandAdapter;
    private final TextView emptyText;
    private CallBackListener callBackListener;
    /**
     * Stored in onSubscribe so dismiss can drop a reply that arrives after the popup closed.
     */
    private Disposable request;

    public BrandPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_brand, null));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        View content = getContentView();
        GridView grid = (GridView) content.findViewById(R.id.popup_brand_grid);
        emptyText = (TextView) content.findViewById(R.id.popup_brand_empty);
        brandAdapter = new ArrayAdapter<>(activity, R.layout.item_popup_brand, brandNames);
        grid.setAdapter(brandAdapter);
        // The grid shows emptyText while brandNames is empty: before the reply, when the server
        // lists no brands, and after an error.
        grid.setEmptyView(emptyText);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is usually set after construction; taps before that are ignored.
                if (callBackListener != null) {
                    callBackListener.onClickListener(brandNames.get(position));
                }
            }
        });
        // Called from the constructor, so loading starts before any listener is set; the listener
        // only matters for taps.
        loadBrands();
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    @Override
    public void dismiss() {
        // A reply arriving after the popup closed has nothing left to fill.
        if (request != null) {
            request.dispose();
        }
        super.dismiss();
    }

    private void loadBrands() {
        RetrofitUtils.getInstance().getBrandList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<List<Brand>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        request = d;
                    }

                    @Override
                    public void onNext(HttpResult<List<Brand>> result) {
                        // Clearing first means a reply replaces the names rather than appending; a
                        // null list from the server leaves the grid empty.
                        brandNames.clear();
                        if (result.getObject() != null) {
                            for (Brand brand : result.getObject()) {
                                brandNames.add(brand.getBrandName());
                            }
                        }
                        // The no-brand text is set only once the server has answered, and shows
                        // only if the list stayed empty.
                        emptyText.setText(R.string.appwidgets_no_brand);
                        brandAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // brandNames is not touched here, so on a first load the empty view shows
                        // this failure text.
                        emptyText.setText(R.string.appwidgets_load_failed);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
