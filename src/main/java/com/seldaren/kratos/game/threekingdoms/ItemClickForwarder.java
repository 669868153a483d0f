package com.seldaren.kratos.game.threekingdoms;

import android.view.View;

import com.seldaren.kratos.view.adapter.ThreeKingdomsAdapter;

/**
 * Adapter click listener that forwards the clicked view and its position unchanged to the
 * fragment's enableChipsUpToOrSelect.
 */
final class ItemClickForwarder implements ThreeKingdomsAdapter.OnItemClickListener {
  private final LiveThreeKingdomsGameFragment fragment;

  private ItemClickForwarder(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static ThreeKingdomsAdapter.OnItemClickListener create(LiveThreeKingdomsGameFragment fragment) {
    return new ItemClickForwarder(fragment);
  }

  @Override
  public void onItemClick(View v, int position) {
    fragment.enableChipsUpToOrSelect(v,position);
  }
}
