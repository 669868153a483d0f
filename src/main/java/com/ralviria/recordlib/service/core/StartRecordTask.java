/*
 * Starts recording on the streamer's executor. From the second start on, it first pushes the
 * current config to the core, then starts recording and marks the streamer as recording.
 */
package com.ralviria.recordlib.service.core;

import java.io.IOException;

class StartRecordTask implements Runnable {
    final HardwareStreamer owner;

    StartRecordTask(HardwareStreamer streamer) {
        owner = streamer;
    }

    @Override
    public void run() {
        if (owner.isConfigered) {
            try {
                owner.hardware.updateConfig(owner.config);
            } catch (IOException e) {
                // The error is only printed, and recording is still started.
                e.printStackTrace();
            }
        }
        owner.hardware.startRecording();
        owner.isRecordControl = true;
        // Set after the first run, so only the first start skips the config push.
        owner.isConfigered = true;
    }
}
