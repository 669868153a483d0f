/*
 * Stops recording in the core on the streamer's executor, then clears isRecordControl. After that,
 * non-forced stops are refused and startRecording begins a new recording.
 */
package com.ralviria.recordlib.service.core;

class StopRecordTask implements Runnable {
    final HardwareStreamer owner;

    StopRecordTask(HardwareStreamer streamer) {
        owner = streamer;
    }

    @Override
    public void run() {
        owner.hardware.stopRecording();
        owner.isRecordControl = false;
    }
}
