package com.valrora.gyl.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrora.gyl.R;

/**
 * The error page both base screens show over their content; type 1 means no data. Without a
 * listener the reload button is hidden.
 */
final class ErrorPage {

    private ErrorPage() {
    }

    static View show(int type, View.OnClickListener listener, ViewGroup parent) {
        View errorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_error_view, parent, false);
        ((TextView) errorView.findViewById(R.id.tv_err_message)).setText(type == 1 ? "暂无数据" : "加载失败，请重试");
        View reload = errorView.findViewById(R.id.btn_err_reload);
        reload.setOnClickListener(listener);
        reload.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        parent.addView(errorView);
        return errorView;
    }

    static void hide(View errorView) {
        if (errorView != null && errorView.getParent() != null) {
            ((ViewGroup) errorView.getParent()).removeView(errorView);
        }
    }
}
