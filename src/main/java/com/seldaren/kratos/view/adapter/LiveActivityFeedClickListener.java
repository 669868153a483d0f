/*
 * Carries one feed and its holder from a bind to a click, then hands both, with the clicked view,
 * back to LiveActivityFeedAdapter.onFeedClick. The adapter makes a new listener on each bind
 * through create, so each one holds the feed bound at that moment.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.response.Feed;

/**
 * Keeps the holder rather than a position, so the click reads the live state of the view that is
 * on screen at click time.
 */
final class LiveActivityFeedClickListener implements View.OnClickListener {
    private final LiveActivityFeedAdapter adapter;
    private final Feed feed;
    private final LiveActivityFeedAdapter.FeedViewHolder holder;

    private LiveActivityFeedClickListener(LiveActivityFeedAdapter adapter, Feed feed, LiveActivityFeedAdapter.FeedViewHolder holder) {
        this.adapter = adapter;
        this.feed = feed;
        this.holder = holder;
    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static View.OnClickListener create(LiveActivityFeedAdapter adapter, Feed feed, LiveActivityFeedAdapter.FeedViewHolder holder) {
        return new LiveActivityFeedClickListener(adapter,feed,holder);
    }

    @Override
    public void onClick(View v) {
        // Delegates to the adapter, which picks playback or the live room from the feed status.
        adapter.onFeedClick(feed,holder,v);
    }
}
