/*
 * Adapts MediaPlayer completion to AudioPlayerManager's PlaybackCallback, and
 * AudioPlayerManager.play installs one per playback. Each completion calls notifyCompletion, which
 * drops the MediaPlayer argument and invokes onCompletion when the callback is non-null.
 */
package com.seldaren.kratos.util.player;

import android.media.MediaPlayer;

final class ManagerCompletionListener implements MediaPlayer.OnCompletionListener {


    private final AudioPlayerManager.PlaybackCallback callback;

    private ManagerCompletionListener(AudioPlayerManager.PlaybackCallback callback) {
        this.callback = callback;
    }

    public static MediaPlayer.OnCompletionListener create(AudioPlayerManager.PlaybackCallback callback) {
        return new ManagerCompletionListener(callback);
    }

    private static MediaPlayer.OnCompletionListener createInstance(AudioPlayerManager.PlaybackCallback callback) {
        return new ManagerCompletionListener(callback);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        AudioPlayerManager.notifyCompletion(this.callback, mp);
    }
}
