/*
 * Click listener for a feed row that keeps the adapter, the feed and the row's holder from bind
 * time, and on a click passes all three, with the clicked view, to FeedAdapter.dispatchClick.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.response.Feed;

final class FeedClickListener implements View.OnClickListener {
  private final FeedAdapter adapter;
  private final Feed feed;
  private final FeedAdapter.LiveFeedViewHolder holder;

  private FeedClickListener(FeedAdapter adapter, Feed feed, FeedAdapter.LiveFeedViewHolder holder) {
    this.adapter = adapter;
    this.feed = feed;
    this.holder = holder;
  }

  public static View.OnClickListener create(FeedAdapter adapter, Feed feed, FeedAdapter.LiveFeedViewHolder holder) {
    return new FeedClickListener(adapter, feed, holder);
  }

  @Override
  public void onClick(View view) {
    FeedAdapter.dispatchClick(adapter, feed, holder, view);
  }
}
