/*
 * Supplies the fixed capture rate and asks AudioRecord for the minimum buffer that this rate needs
 * in mono 16-bit, so every recorder shares one format.
 */
package com.ralviria.recordlib.service.util.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * Audio capture defaults: 44.1 kHz mono 16-bit PCM.
 */
public class AudioUtils {
    public static final int DEFAULT_SAMPLE_RATE = 44100;

    private AudioUtils() {
    }

    public static int getDefaultSampleRate() {
        return DEFAULT_SAMPLE_RATE;
    }

    /**
     * The smallest AudioRecord buffer for the default format; 4096 bytes when the device can't
     * say.
     */
    public static int getDefaultBufferMinSize() {
        int size = AudioRecord.getMinBufferSize(DEFAULT_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code when the format is unsupported or the
        // query fails, so any non-positive result becomes 4096.
        return size > 0 ? size : 4096;
    }
}
