/*
 * Defines a single per-frame callback that carries the raw buffer, its pixel size and whether
 * recording is currently running.
 */
package com.ralviria.recordlib.service.streamer;

/**
 * Receives each camera preview frame (NV21) before it is handed to the encoder.
 */
public interface OnPreviewFrameListener {
    void onPreviewFrame(byte[] data, int width, int height, boolean isRecording);
}
