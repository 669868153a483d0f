package com.seldaren.kratos.util.player;

/**
 * Receives positions in milliseconds on the main thread and passes them to
 * PlaybackCallback.onPosition.
 */
final class ManagerPositionListener implements AudioPlayer.PositionListener {
    private final AudioPlayerManager.PlaybackCallback callback;

    private ManagerPositionListener(AudioPlayerManager.PlaybackCallback callback2) {
        this.callback = callback2;
    }

    public static AudioPlayer.PositionListener create(AudioPlayerManager.PlaybackCallback callback2) {
        return new ManagerPositionListener(callback2);
    }

    private static AudioPlayer.PositionListener createInstance(AudioPlayerManager.PlaybackCallback callback2) {
        return new ManagerPositionListener(callback2);
    }

    @Override
    public void onPosition(int position) {
        AudioPlayerManager.notifyPosition(this.callback, position);
    }
}
