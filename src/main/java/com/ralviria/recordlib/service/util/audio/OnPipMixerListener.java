/*
 * Passes the mixer the valid sample count and the capture format, so the second source can be
 * matched to it.
 */
package com.ralviria.recordlib.service.util.audio;

/**
 * Mixes a picture-in-picture source's audio into each block of captured PCM before it is encoded.
 */
public interface OnPipMixerListener {
    void onPipMix(short[] data, int count, int sampleRate, int channels);
}
