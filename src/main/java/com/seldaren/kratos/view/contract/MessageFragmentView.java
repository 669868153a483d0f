/*
 * Uses android.app.Fragment, not the support-library Fragment that ChatView passes, so the two
 * fragment lists cannot be swapped.
 */
package com.seldaren.kratos.view.contract;

import android.app.Fragment;
import android.content.Context;

import java.util.List;

/**
 * View contract showing a list of fragments, with loading shown or hidden.
 */
public interface MessageFragmentView extends BaseView {
  void showFragments(List<Fragment> list);

  void hideLoading();

  void showLoading();

  Context getContext();
}
