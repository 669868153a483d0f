/*
 * Keeps at most one MediaPlayer alive. Each start releases the previous player, builds a new one
 * with the remembered volume, and starts it from the prepared callback once asynchronous
 * preparation finishes. Completion and playback errors go to the single listener. A failure to
 * open the source releases the player and reports ERROR_OPEN instead.
 */
package com.ralviria.recordlib.service.util.audio;

import android.media.MediaPlayer;

/**
 * Background-music player for the live room, one for the app. It plays a file with the platform
 * MediaPlayer and tells its listener when a track ends or fails.
 */
public class KSYBgmPlayer {

    public interface OnBgmPlayerListener {
        void onCompleted();

        void onError(int error);
    }

    /** Reported to onError when the file can't be opened. */
    public static final int ERROR_OPEN = -1;

    private static KSYBgmPlayer instance;

    private MediaPlayer player;
    private OnBgmPlayerListener listener;
    /**
     * Remembered across tracks, so a player created by a later start plays at the last volume set.
     */
    private float volume = 1.0f;
    private String path;
    private boolean loop;

    private KSYBgmPlayer() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls get the same instance.
     */
    public static synchronized KSYBgmPlayer getInstance() {
        if (instance == null) {
            instance = new KSYBgmPlayer();
        }
        return instance;
    }

    public void setOnBgmPlayerListener(OnBgmPlayerListener listener) {
        this.listener = listener;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    /** Stops any track and plays path, over and over when loop is set. */
    public void start(String path, boolean loop) {
        // Releasing the old player first keeps two tracks from playing at once.
        stop();
        this.path = path;
        this.loop = loop;
        player = new MediaPlayer();
        player.setLooping(loop);
        player.setVolume(volume, volume);
        // Playback begins only when prepareAsync completes, so start returns before the track is
        // audible.
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onCompleted();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) {
                listener.onError(what);
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            // Releases the half-built player, so a failed start leaves no player behind.
            stop();
            if (listener != null) {
                listener.onError(ERROR_OPEN);
            }
        }
    }

    public void stop() {
        if (player != null) {
            // Nulling the field after release turns later stop and setVolume calls into no-ops.
            player.release();
            player = null;
        }
    }

    /** Stops playing and forgets the listener; getInstance still hands out this player. */
    public void release() {
        stop();
        listener = null;
        path = null;
    }
}
