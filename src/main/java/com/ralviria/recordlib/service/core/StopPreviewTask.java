/*
 * Runnable queued by stopPreview that stops the core's preview on the streamer's executor thread.
 */
package com.ralviria.recordlib.service.core;

class StopPreviewTask implements Runnable {
    final HardwareStreamer owner;

    StopPreviewTask(HardwareStreamer streamer) {
        owner = streamer;
    }

    @Override
    public void run() {
        owner.hardware.stopPreview();
    }
}
