/*
 * A process-wide singleton whose methods are all synchronized, so the saved song and its save time
 * are always read and written together.
 */
package com.seldaren.kratos.cache;

import android.os.SystemClock;

import com.seldaren.kratos.data.api.response.SongResponse;

/**
 * The song list last fetched for the lyrics page. hasCache tells the page that the cache is due
 * for filling: nothing is kept yet, or what is kept is older than the refresh interval; else the
 * page shows the kept list.
 */
public class LyricsCache {

    /**
     * Ten minutes in milliseconds, measured against SystemClock.elapsedRealtime, which counts
     * through deep sleep and ignores wall-clock changes.
     */
    private static final long REFRESH_INTERVAL = 10 * 60 * 1000;

    private static final LyricsCache INSTANCE = new LyricsCache();

    private SongResponse cachedSong;
    private long savedAt;

    private LyricsCache() {
    }

    public static LyricsCache getInstance() {
        return INSTANCE;
    }

    public synchronized boolean hasCache() {
        // Saved at elapsed time 0, this returns true again once 600 001 ms have passed.
        return cachedSong == null || SystemClock.elapsedRealtime() - savedAt > REFRESH_INTERVAL;
    }

    public synchronized void saveSong(SongResponse song) {
        cachedSong = song;
        savedAt = SystemClock.elapsedRealtime();
    }

    public synchronized SongResponse getCachedSong() {
        return cachedSong;
    }
}
