/*
 * startRecord starts the recorder on a new file under the cache's voice folder and posts a
 * one-second tick to the main looper. The tick reports progress and calls stopRecord once
 * MAX_SECONDS have passed. stopRecord and cancelRecord both go through finish, which clears the
 * recording flag, removes the tick and stops the recorder, so only the first of them acts on each
 * recording.
 */
package com.seldaren.kratos.chat.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.audio.AudioRecorder;
import com.seldaren.kratos.util.audio.MediaAudioRecorder;

import java.io.File;

/**
 * Records a voice message while the record button is held: progress each second, a stop at
 * MAX_SECONDS, and a recording shorter than MIN_SECONDS thrown away. A new recording may start
 * only MIN_INTERVAL seconds after the last one started.
 */
public class ChatAudioRecordMp3Manager {

    public enum RecordStateType {
        SUCCESS, MIN_RECORD_INTERVAL, EXCEPTION
    }

    public interface RecordCallback {
        void onRecordStart();

        void onRecordFinish(String audioPath, int seconds);

        void onRecordCancel();

        void onRecordTooShort(int min);

        void onRecordProgress(int seconds);
    }

    private static final int MIN_SECONDS = 1;
    private static final int MAX_SECONDS = 60;
    private static final int MIN_INTERVAL = 1;

    private final AudioRecorder recorder = new MediaAudioRecorder();
    /**
     * Bound to the main looper, so ticks and the callbacks they trigger run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecordCallback callback;
    /**
     * Start time on the elapsed-realtime clock. It stays 0 until the first successful start, which
     * lets the interval check pass on the first call.
     */
    private long startTime;
    private boolean recording;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            // Seconds are rounded down: 59.9 s elapsed reports 59, and the stop comes on the first
            // tick at or past 60 s.
            int seconds = elapsedSeconds();
            if (seconds >= MAX_SECONDS) {
                stopRecord();
                return;
            }
            callback.onRecordProgress(seconds);
            handler.postDelayed(this, 1000);
        }
    };

    public int getMinInterval() {
        return MIN_INTERVAL;
    }

    private int elapsedSeconds() {
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public RecordStateType startRecord(RecordCallback callback) {
        // Refused while a recording runs, or within 1000 ms of the last start, for example a call
        // made 800 ms after it.
        if (recording || (startTime != 0 && SystemClock.elapsedRealtime() - startTime < MIN_INTERVAL * 1000)) {
            return RecordStateType.MIN_RECORD_INTERVAL;
        }
        File dir = new File(FileUtils.getCacheDirPath(), "voice");
        dir.mkdirs();
        try {
            recorder.startRecording(new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the recorder is released and no field changes, so recording stays false
            // and startTime keeps the previous start.
            recorder.releaseRecorder();
            return RecordStateType.EXCEPTION;
        }
        this.callback = callback;
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        callback.onRecordStart();
        handler.postDelayed(tick, 1000);
        return RecordStateType.SUCCESS;
    }

    /**
     * Ends the recording and hands it on, unless it is too short.
     */
    public void stopRecord() {
        if (!finish()) {
            return;
        }
        // Capped at MAX_SECONDS, since a tick may stop slightly after 60 s. A hold under one
        // second rounds down to 0 and counts as too short.
        int seconds = Math.min(elapsedSeconds(), MAX_SECONDS);
        if (seconds < MIN_SECONDS) {
            recorder.deleteFile();
            callback.onRecordTooShort(MIN_SECONDS);
        } else {
            callback.onRecordFinish(recorder.filePath, seconds);
        }
    }

    /**
     * Ends the recording and throws it away.
     */
    public void cancelRecord() {
        if (!finish()) {
            return;
        }
        recorder.deleteFile();
        callback.onRecordCancel();
    }

    private boolean finish() {
        if (!recording) {
            return false;
        }
        recording = false;
        handler.removeCallbacks(tick);
        recorder.stop();
        return true;
    }
}
