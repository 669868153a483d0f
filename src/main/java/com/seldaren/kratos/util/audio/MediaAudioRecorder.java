/*
 * Records microphone audio to a file with MediaRecorder. When an amplitude listener is set, it
 * samples the level every pollIntervalMs on the main thread. startRecording calls prepare then
 * start: prepare configures the shared static recorder, and start begins capture and the first
 * poll. stop clears the flag, releases the recorder and drops the listener flag. Polling keeps
 * itself going by posting an AmplitudePoller that calls back into pollAmplitude until recording
 * turns false.
 */
package com.seldaren.kratos.util.audio;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.seldaren.kratos.util.LogUtil;

import java.io.IOException;

public class MediaAudioRecorder extends AudioRecorder {
    /**
     * Bound to the main Looper, so every amplitude poll and listener call runs on the UI thread,
     * whichever thread called start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Divisor for getMaxAmplitude: a peak of 6000 gives a reported level of 10.
     */
    private int amplitudeScale = 600;
    private int pollIntervalMs = 200;
    @Override
    public synchronized void prepare(String fileName) throws  IOException{
        filePath = fileName;
        LogUtil.log("fileName:" + filePath);
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        recorder.setAudioEncoder(AUDIO_ENCODER_AMR);
        recorder.setAudioChannels(1); //单声道
        recorder.setAudioSamplingRate(SAMPLE_RATE); //采样率
        recorder.setAudioEncodingBitRate(BIT_RATE); //编码比特率
        recorder.setOutputFile(fileName);
        recorder.setOnInfoListener(RecordInfoListener.getInstance());
        recorder.setOnErrorListener(RecordErrorListener.getInstance());

        recorder.prepare();
    }

    static void onRecordInfo(MediaRecorder recorder, int what, int extra) {
        LogUtil.log("record audio info what:" + what + "   extra:" + extra);
    }

    static void onRecordError(MediaRecorder recorder, int what, int extra) {
        LogUtil.log("record audio info what:" + what + "   extra:" + extra);
    }

    @Override
    public synchronized void start() {
        // Needs a prior prepare to have set recorder; a repeat call while already recording does
        // nothing.
        if (!recording && null != recorder) {
            recorder.start();
            recording = true;
            if (hasAmplitudeListener)
                pollAmplitude();
        }
    }


    @Override
    public synchronized void stop() {
        if (recording) {
            recording = false;
            LogUtil.log("stopRecorder");
            releaseRecorder();

            // Cleared so that a later session polls only if a listener is set again.
            hasAmplitudeListener = false;
        }
    }

    @Override
    public void startRecording(String filePath) throws IOException {
        if (!recording) {
            prepare(filePath);
            start();
        }
    }

    /**
     * getMaxAmplitude returns the peak since its previous call, so each tick covers one interval.
     * Example: a peak of 6000 / 600 = 10 is logged as 20*log10(10) = 20 dB. The listener receives
     * the scaled 10, not the dB value. Ratios of 0 or 1 log as 0 dB.
     */
    private void pollAmplitude() {
        if(recording) {
            if (null != recorder) {
                int round = recorder.getMaxAmplitude() / amplitudeScale;
                // Android 获取的分贝值。
                int db = 0;
                if (round > 1) {
                    db = (int) (20 * Math.log10(round));
                }
                LogUtil.log("分贝值：" + db);
                if (null != amplitudeListener) {
                    amplitudeListener.onAmplitude(round);
                }
            }
            // Posted whenever recording is true, even if recorder is null. The next tick rechecks
            // the flag, so stop() ends the loop within one interval.
            handler.postDelayed(AmplitudePoller.create(this), pollIntervalMs);
        }
    }

    final void onPollTick() {
        pollAmplitude();
    }
}
