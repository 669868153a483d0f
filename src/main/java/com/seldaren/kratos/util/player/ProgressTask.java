/*
 * Timer task behind AudioPlayer's progress reports. Each tick posts a ProgressPoster to the
 * owner's main-thread handler, and reportPosition then reads the player's position and passes it
 * to the position listener.
 */
package com.seldaren.kratos.util.player;

import android.media.MediaPlayer;

import java.util.TimerTask;

class ProgressTask extends TimerTask {
    final AudioPlayer audioPlayer;
    final MediaPlayer player;

    ProgressTask(AudioPlayer audioPlayer, MediaPlayer mediaPlayer) {
        this.audioPlayer = audioPlayer;
        this.player = mediaPlayer;
    }

    @Override
    public void run() {
        // With no player, the task stops the owner's timer instead of posting.
        if (this.player != null) {
            if (this.audioPlayer.positionListener != null) {
                this.audioPlayer.mainHandler.post(ProgressPoster.create(this, this.player));
            }
        } else {
            this.audioPlayer.stopProgressTimer();
        }
    }

    final void reportPosition(MediaPlayer mp) {
        // Both checks run on the main thread, after any release or stop that happened between the
        // tick and this run.
        if (!this.audioPlayer.stopped && this.audioPlayer.progressTimer != null) {
            this.audioPlayer.positionListener.onPosition(mp.getCurrentPosition());
        }
    }
}
