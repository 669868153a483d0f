/*
 * count tells how many leading samples of data hold audio in this block.
 */
package com.ralviria.recordlib.service.util.audio;

/**
 * Sees each block of captured PCM before it is encoded, and may change it in place.
 */
public interface OnAudioRawDataListener {
    void onAudioRawData(short[] data, int count);
}
