/*
 * Runnable that ProgressTask posts to the main thread, carrying the MediaPlayer to sample. Running
 * it calls the task's reportPosition, so the position read and the listener call happen on the UI
 * thread rather than the Timer thread.
 */
package com.seldaren.kratos.util.player;

import android.media.MediaPlayer;

final class ProgressPoster implements Runnable {
    private final MediaPlayer player;
    private final ProgressTask task;

    private ProgressPoster(ProgressTask progressTask, MediaPlayer mediaPlayer) {
        this.task = progressTask;
        this.player = mediaPlayer;
    }

    public static Runnable create(ProgressTask progressTask, MediaPlayer mediaPlayer) {
        return new ProgressPoster(progressTask, mediaPlayer);
    }

    private static Runnable createInstance(ProgressTask progressTask, MediaPlayer mediaPlayer) {
        return new ProgressPoster(progressTask, mediaPlayer);
    }

    @Override
    public void run() {
        this.task.reportPosition(this.player);
    }
}
