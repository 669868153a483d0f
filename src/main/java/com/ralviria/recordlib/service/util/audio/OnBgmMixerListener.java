/*
 * Passes the mixer the valid sample count and the capture format, so it can shape the music to
 * match.
 */
package com.ralviria.recordlib.service.util.audio;

/**
 * Mixes background music into each block of captured PCM before it is encoded.
 */
public interface OnBgmMixerListener {
    void onBgmMix(short[] data, int count, int sampleRate, int channels);
}
