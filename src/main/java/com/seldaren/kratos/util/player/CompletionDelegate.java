/*
 * Completion listener that AudioPlayer.play installs when a completion listener is set. On
 * completion it hands the MediaPlayer to the owner's handleCompletion, which stops the progress
 * timer and then calls the stored listener.
 */
package com.seldaren.kratos.util.player;

import android.media.MediaPlayer;

final class CompletionDelegate implements MediaPlayer.OnCompletionListener {
    private final AudioPlayer owner;

    private CompletionDelegate(AudioPlayer audioPlayer) {
        this.owner = audioPlayer;
    }

    public static MediaPlayer.OnCompletionListener create(AudioPlayer audioPlayer) {
        return new CompletionDelegate(audioPlayer);
    }

    private static MediaPlayer.OnCompletionListener createInstance(AudioPlayer audioPlayer) {
        return new CompletionDelegate(audioPlayer);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.owner.handleCompletion(mp);
    }
}
