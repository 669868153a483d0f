/*
 * Completion listener that AudioPlayer.setCompletionListener installs on an existing MediaPlayer.
 * It holds the owning AudioPlayer and the caller's listener, which may be null. On completion it
 * lets the owner run that listener and then stop its progress timer.
 */
package com.seldaren.kratos.util.player;

import android.media.MediaPlayer;

final class ChainedCompletionListener implements MediaPlayer.OnCompletionListener {
    private final MediaPlayer.OnCompletionListener chained;
    private final AudioPlayer owner;

    private ChainedCompletionListener(AudioPlayer audioPlayer, MediaPlayer.OnCompletionListener onCompletionListener) {
        this.owner = audioPlayer;
        this.chained = onCompletionListener;
    }

    public static MediaPlayer.OnCompletionListener create(AudioPlayer audioPlayer, MediaPlayer.OnCompletionListener onCompletionListener) {
        return new ChainedCompletionListener(audioPlayer, onCompletionListener);
    }

    private static MediaPlayer.OnCompletionListener createInstance(AudioPlayer audioPlayer, MediaPlayer.OnCompletionListener onCompletionListener) {
        return new ChainedCompletionListener(audioPlayer, onCompletionListener);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.owner.notifyCompletion(this.chained, mp);
    }
}
