/*
 * Click listener that captures an adapter, a feed and a history holder when it is made. On click
 * it passes all three, plus the clicked view, to the adapter's onExploreRoomClick. The private
 * constructor leaves create as the only way to build one.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.response.Feed;

final class LiveInHotFeedClickListener implements View.OnClickListener {
  private final LiveInHotAdapter adapter;
  private final Feed feed;
  private final LiveInHotAdapter.HistoryHolder listener;

  private LiveInHotFeedClickListener(LiveInHotAdapter adapter, Feed feed, LiveInHotAdapter.HistoryHolder listener) {
    this.adapter = adapter;
    this.feed = feed;
    this.listener = listener;
  }

  public static View.OnClickListener create(LiveInHotAdapter adapter, Feed feed, LiveInHotAdapter.HistoryHolder listener) {
    return new LiveInHotFeedClickListener(adapter, feed, listener);
  }

  @Override
  public void onClick(View view) {
    adapter.onExploreRoomClick(feed, listener, view);
  }
}
