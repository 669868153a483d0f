/*
 * Wraps a MediaAudioRecorder in a Runnable for the recorder's main-thread Handler. Each run calls
 * back into the recorder's poll tick, which posts a new poller while recording continues.
 */
package com.seldaren.kratos.util.audio;

final class AmplitudePoller implements Runnable {
    private final MediaAudioRecorder recorder;

    private AmplitudePoller(MediaAudioRecorder encoder) {
        this.recorder = encoder;
    }

    public static Runnable create(MediaAudioRecorder recorder2) {
        return new AmplitudePoller(recorder2);
    }

    private static Runnable createInstance(MediaAudioRecorder recorder2) {
        return new AmplitudePoller(recorder2);
    }

    @Override
    public void run() {
        this.recorder.onPollTick();
    }
}
