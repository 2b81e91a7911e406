package com.frame.android.base;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Joins a view and its model. T is the type that the view's showData receives.
 */
public class BasePresenter<V extends IBaseView, M extends BaseModel, T> {
    protected V view;
    protected M model;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /**
     * Ends a call when its view (an activity or fragment) is destroyed, so that no answer reaches
     * a closed screen.
     */
    public <R> ObservableTransformer<R, R> bindToLife() {
        return upstream -> view instanceof LifecycleOwner
                ? upstream.takeUntil(destroyed((LifecycleOwner) view)) : upstream;
    }

    private static Observable<Lifecycle.Event> destroyed(LifecycleOwner owner) {
        return Observable.create(emitter -> {
            GenericLifecycleObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            owner.getLifecycle().addObserver(observer);
            emitter.setCancellable(() -> owner.getLifecycle().removeObserver(observer));
        });
    }

    @SuppressWarnings("unchecked")
    public void onSuccess(T data, String msg) {
        view.showData(data, msg);
    }

    public void onFailure(String msg) {
        view.failure(msg);
    }
}
