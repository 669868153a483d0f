/*
 * Forwards each click to WithdrawFinishFragment.onConfirmClick together with the clicked view; the
 * listener holds only the fragment it was made for, handed in through the static create factory.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class WithdrawFinishFragmentConfirmClickListener implements View.OnClickListener {
  private final WithdrawFinishFragment fragment;

  private WithdrawFinishFragmentConfirmClickListener(WithdrawFinishFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onConfirmClick( view);
  }

  public static View.OnClickListener create(WithdrawFinishFragment fragment) {
      return  new WithdrawFinishFragmentConfirmClickListener(fragment);
  }

  private static View.OnClickListener newListener(WithdrawFinishFragment fragment) {
      return  new WithdrawFinishFragmentConfirmClickListener(fragment);
  }
}
