/*
 * Gives every MVP screen one lifecycle. onCreate wires the layout, view binding, the
 * ActivityCollector registry and the presenter before subclass setup, and onDestroy releases each
 * of them again. The loading dialog, the disposable container and the error page are created
 * lazily and held in fields. Repeated show calls therefore reuse one dialog, and a second error
 * page replaces the first. The title-bar helpers look up fixed view ids, so the subclass layout
 * must include the shared action bar.
 */
package com.valrora.gyl.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.valrora.gyl.R;
import com.valrora.gyl.customview.popupwindow.LoginTipPopup;
import com.valrora.gyl.utils.ActivityCollector;
import com.valrora.gyl.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base screen: sets the layout, binds the views, attaches the presenter (which may be null),
 * styles the status bar, then hands over to initViewsAndEvents. Also offers the title bar,
 * loading dialog, toast, empty view and error page helpers.
 */
public abstract class BaseMvpActivity<V extends IBaseView, P extends BasePresenter<V>> extends AppCompatActivity {

    /**
     * Set in onCreate from initPresenter and may stay null; both uses here check for null first.
     */
    protected P mPresenter;
    private Unbinder unbinder;
    /**
     * Null until the first baseShowLoading, then reused for every later call.
     */
    private ProgressDialog loadingDialog;
    /**
     * Created on the first addSubscription; stays null for screens that never add one.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * The error page currently added, or null; lets showErrorView remove the old page before
     * adding a new one.
     */
    private View errorView;

    /**
     * Layout resource passed to setContentView; ButterKnife binds the views found in it.
     */
    public abstract int getLayoutId();

    /**
     * Called once in onCreate after binding; returning null skips attachView and leaves mPresenter
     * null.
     */
    public abstract P initPresenter();

    /**
     * Runs last in onCreate, after views are bound, the presenter is attached and the status bar
     * is styled.
     */
    protected abstract void initViewsAndEvents();

    /**
     * The cast to V cannot be checked at runtime because of erasure, so the subclass must
     * implement the view interface its presenter expects.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before ButterKnife.bind, which looks the annotated views up in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy.
        ActivityCollector.addActivity(this);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // Protected, so a subclass can override setStatusBar to change the colours.
        setStatusBar();
        initViewsAndEvents();
    }

    /**
     * 白色状态栏，深色字体
     */
    protected void setStatusBar() {
        // fitsSystemWindows(true) keeps the layout from being drawn under the white status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * The layout must contain ll_left_back, because the lookup result is used without a null
     * check.
     */
    protected void setLeftBackView() {
        View back = findViewById(R.id.ll_left_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setCenterTitleName(String title) {
        ((TextView) findViewById(R.id.action_bar_tv_center)).setText(title);
    }

    /**
     * The listener goes on the ll_right_back container, not on the text, so the whole right area
     * is clickable. setRightImage sets the same container, so whichever is called later keeps its
     * listener.
     */
    protected void setRightText(String text, View.OnClickListener listener) {
        TextView rightText = findViewById(R.id.action_bar_right_text);
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_right_back).setOnClickListener(listener);
    }

    protected void setRightImage(int drawableRes, View.OnClickListener listener) {
        ImageView rightImage = findViewById(R.id.action_bar_img_right);
        rightImage.setImageResource(drawableRes);
        rightImage.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_right_back).setOnClickListener(listener);
    }

    /**
     * A second call while the dialog is showing only changes its message. The back key can still
     * cancel it; only touches outside are blocked.
     */
    public void baseShowLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // A null or empty msg falls back to the loading string resource.
        loadingDialog.setMessage(TextUtils.isEmpty(msg) ? getString(R.string.loading) : msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden; onDestroy calls it so the
     * dialog closes with the screen.
     */
    public void baseHideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void baseShowToast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    /**
     * 未登录时弹出登录框
     */
    public void showBaseLoginDialog() {
        // Builds a new popup on every call.
        new XPopup.Builder(this).asCustom(new LoginTipPopup(this)).show();
    }

    /**
     * Holds subscriptions started by the screen itself rather than by the presenter; onDestroy
     * disposes them.
     */
    protected void addSubscription(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Passes recyclerView as the parent with attachToRoot false, so the empty view gets matching
     * layout params without being added to the list.
     */
    public void setRecyclerViewEmpty(BaseQuickAdapter adapter, RecyclerView recyclerView) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, recyclerView, false);
        adapter.setEmptyView(emptyView);
    }

    /**
     * Covers the content of parent with the error page; type 1 means no data. A page shown
     * earlier is replaced. Without a listener the reload button is hidden.
     */
    public void showErrorView(int type, View.OnClickListener listener, ViewGroup parent) {
        hideErrorView();
        errorView = ErrorPage.show(type, listener, parent);
    }

    /**
     * Does nothing when no page is shown, because ErrorPage.hide checks for null and for a parent;
     * clearing the field stops a later call from acting on a removed page.
     */
    public void hideErrorView() {
        ErrorPage.hide(errorView);
        errorView = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null assignment makes a repeated call skip the unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // detachView clears the presenter's subscriptions and its view reference, so late results
        // do not reach a destroyed screen.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // clear disposes each added Disposable and leaves the container usable.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        ActivityCollector.removeActivity(this);
        // Dismisses a dialog that is still showing when the screen closes.
        baseHideLoading();
    }
}
