package com.valrora.gyl.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the disposables of its requests; detachView disposes them all.
 */
public class BasePresenter<V extends IBaseView> {
    protected V mView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        compositeDisposable.clear();
        mView = null;
    }

    protected void addSubscription(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
