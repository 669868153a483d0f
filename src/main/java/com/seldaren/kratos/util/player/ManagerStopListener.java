/*
 * Bridges AudioPlayer's stop event to PlaybackCallback.onStop through
 * AudioPlayerManager.notifyStop, which ignores a null callback. AudioPlayer calls it only when
 * stop() halts a player that was playing.
 */
package com.seldaren.kratos.util.player;

final class ManagerStopListener implements AudioPlayer.StopListener {
    private final AudioPlayerManager.PlaybackCallback callback;

    private ManagerStopListener(AudioPlayerManager.PlaybackCallback callback) {
        this.callback = callback;
    }

    public static AudioPlayer.StopListener create(AudioPlayerManager.PlaybackCallback callback) {
        return new ManagerStopListener(callback);
    }

    private static AudioPlayer.StopListener createInstance(AudioPlayerManager.PlaybackCallback callback) {
        return new ManagerStopListener(callback);
    }

    @Override
    public void onStop() {
        AudioPlayerManager.notifyStop(this.callback);
    }
}
