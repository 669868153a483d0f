/*
 * Feed listener that forwards feed changes to a GameRulesFragment. create wraps the fragment, and
 * each onFeedsChanged passes the new list straight to showLiveList without copying or filtering
 * it.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.live.FeedListManager;

import java.util.List;

final class GameRulesListCallbackForwarder implements FeedListManager.FeedsListener {
  private final GameRulesFragment fragment;

  private GameRulesListCallbackForwarder(GameRulesFragment fragment) {
    this.fragment = fragment;
  }

  public static FeedListManager.FeedsListener create(GameRulesFragment fragment) {
    return new GameRulesListCallbackForwarder(fragment);
  }

  private static FeedListManager.FeedsListener createCopy(GameRulesFragment fragment) {
    return new GameRulesListCallbackForwarder(fragment);
  }

  @Override
  public void onFeedsChanged(List list) {
    // The list is a raw List, so its element type is whatever the feed manager delivers.
    this.fragment.showLiveList(list);
  }
}
