/*
 * Turns MediaPlayer's prepared event into PlaybackCallback.onPrepared; AudioPlayerManager.play
 * sets one on its AudioPlayer. notifyPrepared discards the MediaPlayer argument and skips the call
 * when the callback is null.
 */
package com.seldaren.kratos.util.player;

import android.media.MediaPlayer;

final class ManagerPreparedListener implements MediaPlayer.OnPreparedListener {
    private final AudioPlayerManager.PlaybackCallback callback;

    private ManagerPreparedListener(AudioPlayerManager.PlaybackCallback callback) {
        this.callback = callback;
    }

    public static MediaPlayer.OnPreparedListener create(AudioPlayerManager.PlaybackCallback callback) {
        return new ManagerPreparedListener(callback);
    }

    private static MediaPlayer.OnPreparedListener createInstance(AudioPlayerManager.PlaybackCallback callback) {
        return new ManagerPreparedListener(callback);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        AudioPlayerManager.notifyPrepared(this.callback, mp);
    }
}
