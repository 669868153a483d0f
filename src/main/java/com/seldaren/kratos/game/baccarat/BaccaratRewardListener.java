/*
 * Passes the gift chosen in the win-reward dialog straight to the presenter's sendGift, holding
 * the presenter for the listener's lifetime.
 */
package com.seldaren.kratos.game.baccarat;

import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.view.customview.customDialog.BaccaratWinRewardDialog;

final class BaccaratRewardListener implements BaccaratWinRewardDialog.OnGiftSelectedListener {
  private final BaccaratPresenter presenter;

  private BaccaratRewardListener(BaccaratPresenter presenter) {
    this.presenter = presenter;
  }

  public static BaccaratWinRewardDialog.OnGiftSelectedListener create(BaccaratPresenter presenter) {
    return new BaccaratRewardListener(presenter);
  }

  @Override
  public void onGiftSelected(GiftNow gift) {
    presenter.sendGift(gift);
  }
}
