/*
 * Adapts AudioPlayer position reports to a PlaybackCallback, installed by AudioPlayerManager.play.
 * Each position is delivered on the main thread by the progress task and goes through
 * notifyPosition to onPosition, unless the callback is null.
 */
package com.seldaren.kratos.util.player;

final class ManagerPositionListener implements AudioPlayer.PositionListener {
    private final AudioPlayerManager.PlaybackCallback callback;

    private ManagerPositionListener(AudioPlayerManager.PlaybackCallback callback) {
        this.callback = callback;
    }

    public static AudioPlayer.PositionListener create(AudioPlayerManager.PlaybackCallback callback) {
        return new ManagerPositionListener(callback);
    }

    private static AudioPlayer.PositionListener createInstance(AudioPlayerManager.PlaybackCallback callback) {
        return new ManagerPositionListener(callback);
    }

    @Override
    public void onPosition(int position) {
        AudioPlayerManager.notifyPosition(this.callback, position);
    }
}
