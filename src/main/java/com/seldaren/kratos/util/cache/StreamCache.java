/*
 * Keeps two growing lists of JSON strings, live streams and players, in the "data_cache"
 * preferences file. Each add prepends the new item to a comma-joined string. Each get wraps that
 * string in brackets, so callers receive newest-first text shaped as a JSON array.
 */
package com.seldaren.kratos.util.cache;

import android.content.Context;
import android.text.TextUtils;

public class StreamCache extends PreferenceStore {
    private static final String PREF_NAME = "data_cache";
    private static final String KEY_LIVE_STREAMS = "liveStream";
    private static final String KEY_PLAYERS = "player";

    private static StreamCache instance;

    /**
     * Keeps the first Context for the life of the process.
     */
    public static StreamCache getInstance(Context context) {
        if (instance == null) {
            instance = new StreamCache(context);
        }

        return instance;
    }

    private StreamCache(Context context) {
        this.context = context;
    }

    @Override
    protected String getPrefName() {
        return PREF_NAME;
    }

    /**
     * Returns "[]" when nothing is stored.
     */
    public String getLiveStreams() {
        String s = getString(KEY_LIVE_STREAMS, "");

        return "[" + s + "]";
    }

    /**
     * Example: adding {"a":1} then {"b":2} stores {"b":2},{"a":1}, which is read back as
     * [{"b":2},{"a":1}]. Empty input is skipped, and items are not parsed, so each is stored
     * exactly as given.
     */
    public void addLiveStream(String streamJSON) {
        if (!TextUtils.isEmpty(streamJSON)) {
            String liveStreamJSON = getString(KEY_LIVE_STREAMS);
            String prefsNow = TextUtils.isEmpty(liveStreamJSON)
                    ? streamJSON : streamJSON.concat(",").concat(liveStreamJSON);
            putString(KEY_LIVE_STREAMS, prefsNow);
        }
    }

    public void clearLiveStreams() {
        remove(KEY_LIVE_STREAMS);
    }

    public String getPlayers() {
        String s = getString(KEY_PLAYERS, "");

        return "[" + s + "]";
    }

    /**
     * Same prepend-and-join scheme as addLiveStream, under the player key.
     */
    public void addPlayer(String playerJSON) {
        if (!TextUtils.isEmpty(playerJSON)) {
            String playerListJSON = getString(KEY_PLAYERS);
            String prefsNow = TextUtils.isEmpty(playerListJSON)
                    ? playerJSON : playerJSON.concat(",").concat(playerListJSON);
            putString(KEY_PLAYERS, prefsNow);
        }
    }

    public void clearPlayers() {
        remove(KEY_PLAYERS);
    }


}
