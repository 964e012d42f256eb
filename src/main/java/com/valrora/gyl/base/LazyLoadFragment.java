package com.valrora.gyl.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valrora.gyl.utils.LogUtils;

import java.util.List;

/**
 * Tracks real visibility by combining the user-visible hint, the hidden flag and resume/pause.
 * onFragmentFirstVisible runs once per instance, and onFragmentVisibleChange runs only on an
 * actual change.
 */
public abstract class LazyLoadFragment extends Fragment {

  private static final String TAG = LazyLoadFragment.class.getSimpleName();
  /**
   * 是否第一次加载
   */
  private boolean isFirstEnter = true;
  /*
   真正可见
  * */
  private boolean isFragmentVisible;
  /**
   * 布局view
   */
  private View rootView;

  /**
   * 是否复用view ，默认开启复用
   */
  private boolean isReuseView = true;


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // The view is kept until onDestroyView. Visibility hints that arrived while no view existed
    // were dropped, so they are replayed here.
    if (rootView == null) {
      rootView = view;
      if (this.getUserVisibleHint() && !this.isHidden()) {
        dispatchVisibleHint(true);
      }
    }
    // With reuse on, the saved view is passed on. As onDestroyView clears it, that is the view just
    // created.
    super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The hint can arrive before onViewCreated, or after onDestroyView in a pager. It is ignored
    // here, and onViewCreated dispatches it later.
    if (rootView == null) {
      return;
    }
    dispatchVisibleHint(isVisibleToUser);
    if (isVisibleToUser && !isFragmentVisible) {
      dispatchVisibleHint(true);
    } else if (isFragmentVisible && !isVisibleToUser) {
      dispatchVisibleHint(false);
    }
  }

  //派发当前的可见状态
  public void dispatchVisibleHint(boolean isVisibleToUser) {
    // Calls that repeat the current state return here, so callers may dispatch freely.
    if (isFragmentVisible == isVisibleToUser) {
      return;
    }
    // The first-visible callback runs before onFragmentVisibleChange(true) and is not repeated
    // until onDestroy resets isFirstEnter.
    if (isFirstEnter && isVisibleToUser) {
      onFragmentFirstVisible();
      isFirstEnter = false;
    }
    if (isVisibleToUser) {
      isFragmentVisible = true;
      onFragmentVisibleChange(true);
      dispatchChildVisibleState(true);
    } else {
      // On hiding, children are told first and this fragment second, the reverse of the showing
      // order.
      if (isFragmentVisible) {
        isFragmentVisible = false;
        dispatchChildVisibleState(false);
        onFragmentVisibleChange(false);
      }
    }
  }

  //派发子Fragment的可见状态
  public void dispatchChildVisibleState(boolean visible) {
    FragmentManager childFragmentManager = getChildFragmentManager();
    List<Fragment> fragments = childFragmentManager.getFragments();
    if (fragments != null && fragments.size() > 0) {
      for (Fragment child : fragments) {
        // Only children whose own hint is visible and that are not hidden follow the parent.
        if (child instanceof BaseMvpFragment &&
            child.getUserVisibleHint() && !child.isHidden()) {
          ((BaseMvpFragment) child).dispatchVisibleHint(visible);
        }
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pausing counts as becoming invisible only when the fragment is hinted visible and not
    // hidden.
    if (isFragmentVisible && getUserVisibleHint() && !isHidden()) {
      dispatchVisibleHint(false);
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    if (!isFragmentVisible && getUserVisibleHint() && !isHidden()) {
      dispatchVisibleHint(true);
    }
  }

  /**
   * 设置是否使用 view 的复用，默认开启
   * view 的复用是指保存第一次创建的 view
   *
   * @param isReuseView isReuseView
   */
  protected void reuseView(boolean isReuseView) {
    this.isReuseView = isReuseView;
  }

  /**
   * 第一次可见时回调
   */
  protected void onFragmentFirstVisible() {
  }

  /**
   * 可见状态改变时回调
   */
  protected void onFragmentVisibleChange(boolean isVisible) {
    LogUtils.d(getClass().getSimpleName(), "isVisible=" + isVisible);
  }

  /**
   * 是否可见
   */
  protected boolean isFragmentVisible() {
    return isFragmentVisible;
  }


  /**
   * After onDestroy the first-visible callback can fire again, and view reuse is switched back on.
   */
  private void resetVariavle() {
    isFirstEnter = true;
    isReuseView = true;
    isFragmentVisible = false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    resetVariavle();
  }
}
