/*
 * Runnable queued by startPreview that starts the core's preview on the streamer's executor
 * thread.
 */
package com.ralviria.recordlib.service.core;

class StartPreviewTask implements Runnable {
    final HardwareStreamer owner;

    StartPreviewTask(HardwareStreamer streamer) {
        owner = streamer;
    }

    @Override
    public void run() {
        owner.hardware.startPreview();
    }
}
