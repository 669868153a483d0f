/*
 * Maps a link's roomId query parameter to a feed through LiveFeedLoaderFactory and builds the live
 * room intent for it with LiveIntentFactory.
 */
package com.seldaren.kratos.receiver.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.live.LiveFeedLoaderFactory;
import com.seldaren.kratos.view.activity.intent.LiveIntentFactory;

/**
 * Turns a link to a live room (…?roomId=…) into the intent that opens it; null when the link
 * names no room that the app knows.
 */
public class SchemeIntentParser {

    private static final String ROOM_ID = "roomId";

    public static Intent parse(Context context, Uri uri) {
        String roomId = uri.getQueryParameter(ROOM_ID);
        // A missing or empty roomId returns null before any lookup.
        if (TextUtils.isEmpty(roomId)) {
            return null;
        }
        Feed feed = LiveFeedLoaderFactory.getInstance().getFeed(roomId);
        // A room the loader has no feed for also yields null, so callers must expect null in both
        // cases.
        return feed == null ? null : LiveIntentFactory.feedIntent(context, feed, null);
    }
}
