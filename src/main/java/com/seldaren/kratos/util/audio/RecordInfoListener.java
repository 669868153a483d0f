/*
 * Stateless singleton that MediaAudioRecorder.prepare installs as the info listener. Each info
 * event goes to MediaAudioRecorder.onRecordInfo, which logs the what and extra codes.
 */
package com.seldaren.kratos.util.audio;

import android.media.MediaRecorder;

final class RecordInfoListener implements MediaRecorder.OnInfoListener {
    private static final RecordInfoListener INSTANCE = new RecordInfoListener();

    private RecordInfoListener() {
    }

    public static MediaRecorder.OnInfoListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        MediaAudioRecorder.onRecordInfo(mr, what, extra);
    }
}
