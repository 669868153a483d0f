package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.response.Feed;

/**
 * Keeps the holder rather than a position, so the click reads the live state of the view that is
 * on screen at click time.
 */
final class FeedClickListener implements View.OnClickListener {
    private final LiveFeedAdapter2 adapter;
    private final Feed feed;
    private final LiveFeedAdapter2.FeedViewHolder holder;

    private FeedClickListener(LiveFeedAdapter2 adapter, Feed feed, LiveFeedAdapter2.FeedViewHolder holder) {
        this.adapter = adapter;
        this.feed = feed;
        this.holder = holder;
    }

    public static View.OnClickListener create(LiveFeedAdapter2 adapter, Feed feed, LiveFeedAdapter2.FeedViewHolder holder) {
        return new FeedClickListener(adapter,feed,holder);
    }

    @Override
    public void onClick(View v) {
        // Delegates to the adapter, which picks playback or the live room from the feed status.
        adapter.onFeedClick(feed,holder,v);
    }
}
