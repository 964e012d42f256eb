package com.valrora.gyl.base;

import android.content.Context;

/**
 * What every contract View offers its presenter: a loading dialog, toasts and its context.
 */
public interface IBaseView {
    void showLoading(String msg);

    void hideLoading();

    void showToast(String msg);

    Context getMContext();
}
