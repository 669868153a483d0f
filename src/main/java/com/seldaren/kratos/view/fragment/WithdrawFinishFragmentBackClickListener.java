/*
 * Turns clicks on the view it is attached to into calls of WithdrawFinishFragment.onBackClick,
 * passing the clicked view along; the fragment reference is fixed at creation through the create
 * factory.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class WithdrawFinishFragmentBackClickListener implements View.OnClickListener {
  private final WithdrawFinishFragment fragment;

  private WithdrawFinishFragmentBackClickListener(WithdrawFinishFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick( view);
  }

  public static View.OnClickListener create(WithdrawFinishFragment fragment) {
      return  new WithdrawFinishFragmentBackClickListener(fragment);
  }

  private static View.OnClickListener newListener(WithdrawFinishFragment fragment) {
      return  new WithdrawFinishFragmentBackClickListener(fragment);
  }
}
