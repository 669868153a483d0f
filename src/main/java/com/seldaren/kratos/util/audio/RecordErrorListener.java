/*
 * Stateless singleton that MediaAudioRecorder.prepare installs as the recorder's error listener.
 * It forwards every error callback to MediaAudioRecorder.onRecordError, which only logs it.
 */
package com.seldaren.kratos.util.audio;

import android.media.MediaRecorder;

final class RecordErrorListener implements MediaRecorder.OnErrorListener {
    private static final RecordErrorListener INSTANCE = new RecordErrorListener();

    private RecordErrorListener() {
    }

    public static MediaRecorder.OnErrorListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        MediaAudioRecorder.onRecordError(mr, what, extra);
    }
}
