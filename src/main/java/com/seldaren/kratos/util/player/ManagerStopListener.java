package com.seldaren.kratos.util.player;

/**
 * Fires only when AudioPlayer.stop() halts a playing clip, not on completion or release.
 */
final class ManagerStopListener implements AudioPlayer.StopListener {
    private final AudioPlayerManager.PlaybackCallback callback;

    private ManagerStopListener(AudioPlayerManager.PlaybackCallback callback2) {
        this.callback = callback2;
    }

    public static AudioPlayer.StopListener create(AudioPlayerManager.PlaybackCallback callback2) {
        return new ManagerStopListener(callback2);
    }

    private static AudioPlayer.StopListener createInstance(AudioPlayerManager.PlaybackCallback callback2) {
        return new ManagerStopListener(callback2);
    }

    @Override
    public void onStop() {
        AudioPlayerManager.notifyStop(this.callback);
    }
}
