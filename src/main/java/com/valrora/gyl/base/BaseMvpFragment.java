/*
 * Shares the loading, toast, empty-view and error-page helpers with BaseMvpActivity, but builds
 * them from the host activity or from the list's context. Teardown happens in onDestroy, not
 * onDestroyView. The bound views and the presenter therefore survive while the fragment's view is
 * torn down and recreated, and rootView is dropped only at that point.
 */
package com.valrora.gyl.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.R;
import com.valrora.gyl.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base tab/page fragment. The view is inflated, bound and initialised once per instance (and then
 * reused), before LazyLoadFragment can report it visible; loadData runs on the first visibility.
 */
public abstract class BaseMvpFragment<V extends IBaseView, P extends BasePresenter<V>> extends LazyLoadFragment {

    protected P mPresenter;
    /**
     * Cached view, non-null from the first onCreateView until onDestroy.
     */
    private View rootView;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private View errorView;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract void loadData();

    public abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only on the first call; attachToRoot is false because the fragment manager adds the
        // returned view itself.
        if (rootView == null) {
            rootView = inflater.inflate(getContentViewLayoutID(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            mPresenter = initPresenter();
            if (mPresenter != null) {
                mPresenter.attachView((V) this);
            }
            // Runs once per instance, after binding and presenter attach.
            initViewsAndEvents();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // A reused view is first removed from its old parent, because a View that still has a
        // parent cannot be added to another container.
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        loadData();
    }

    public void baseShowLoading(String msg) {
        if (loadingDialog == null) {
            // Needs an attached fragment, because the dialog is built on getActivity().
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(TextUtils.isEmpty(msg) ? getString(R.string.loading) : msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void baseHideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void baseShowToast(String msg) {
        ToastUtils.showShort(getActivity(), msg);
    }

    public void setRecyclerViewEmpty(BaseQuickAdapter adapter, RecyclerView recyclerView) {
        // Inflates with the list's own context and parent, with attachToRoot false.
        View emptyView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_empty_view, recyclerView, false);
        adapter.setEmptyView(emptyView);
    }

    /**
     * Same error page as BaseMvpActivity.showErrorView.
     */
    public void showErrorView(int type, View.OnClickListener listener, ViewGroup parent) {
        hideErrorView();
        errorView = ErrorPage.show(type, listener, parent);
    }

    public void hideErrorView() {
        ErrorPage.hide(errorView);
        errorView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here, not in onDestroyView, matches the view being kept across view
        // recreation.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        baseHideLoading();
        // Releases the cached view together with the fragment.
        rootView = null;
    }
}
