/*
 * Base for fragments that inflate setLayoutResourceID, bind it with ButterKnife and call initView,
 * then call lazyLoad once the fragment is both resumed and not hidden. isLoadData is the
 * subclass's flag for whether loading already happened; while it returns false, each resume or
 * unhide calls lazyLoad again.
 */
package com.selrelin.weather.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * @describe   baseFragment: inflates and binds its layout, and loads its data when it is first shown
 */
public abstract class BaseFragment extends Fragment {
  protected Context mContext;
  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The host activity, set again each time the view is created.
    mContext = getActivity();
    View view = inflater.inflate(setLayoutResourceID(), container, false);
    unbinder = ButterKnife.bind(this, view);
    initView();
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!isHidden() && !isLoadData()) {
      lazyLoad();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden && !isLoadData()) {
      lazyLoad();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the bindings made in onCreateView so bound fields stop pointing at the destroyed
    // views.
    unbinder.unbind();
  }

  protected abstract int setLayoutResourceID();

  protected abstract void initView();

  protected abstract void lazyLoad();

  protected abstract boolean isLoadData();
}
