/*
 * Click listener that captures an adapter, a feed, a feed holder and a position through create. On
 * click it forwards them, with the clicked view, to the adapter's onHotRoomClick. The position is
 * fixed when the listener is made, so a listener made at bind time reports that bind's position.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.response.Feed;

final class LiveInHotIndexClickListener implements View.OnClickListener {
  private final LiveInHotAdapter adapter;
  private final Feed feed;
  private final LiveInHotAdapter.FeedHolder holder;
  private final int position;

  private LiveInHotIndexClickListener(LiveInHotAdapter adapter, Feed feed, LiveInHotAdapter.FeedHolder holder, int position) {
    this.adapter = adapter;
    this.feed = feed;
    this.holder = holder;
    this.position = position;
  }

  public static View.OnClickListener create(LiveInHotAdapter adapter, Feed feed, LiveInHotAdapter.FeedHolder holder, int position) {
    return new LiveInHotIndexClickListener(adapter, feed, holder, position);
  }

  @Override
  public void onClick(View view) {
    adapter.onHotRoomClick(feed, holder, position, view);
  }
}
