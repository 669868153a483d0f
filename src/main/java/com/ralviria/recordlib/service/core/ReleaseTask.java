/*
 * Runnable queued by release that releases the core on the streamer's executor thread.
 */
package com.ralviria.recordlib.service.core;

class ReleaseTask implements Runnable {
    final HardwareStreamer owner;

    ReleaseTask(HardwareStreamer streamer) {
        owner = streamer;
    }

    @Override
    public void run() {
        owner.hardware.release();
    }
}
