/*
 * Base for voice recorders: it holds the output path, the recording flag and an optional amplitude
 * listener. One MediaRecorder is shared by all instances through a static field. Subclasses set up
 * and start that recorder. The base stops and frees it, deletes the output file, and measures a
 * finished recording's length by loading it into a temporary MediaPlayer.
 */
package com.seldaren.kratos.util.audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.seldaren.kratos.util.LogUtil;

import java.io.File;
import java.io.IOException;

public abstract class AudioRecorder {
    public static final int SAMPLE_RATE = 16000;
    public static final int BIT_RATE = 16;
    public static final int AUDIO_SOURCE = 1;
    public static final int OUTPUT_FORMAT = 1;
    public static final int AUDIO_ENCODER = 3;
    public static final int OUTPUT_FORMAT_AMR = 2;
    public static final int AUDIO_SOURCE_MIC = 1;
    public static final int OUTPUT_FORMAT_MPEG4 = 3;
    public static final int AUDIO_ENCODER_AMR = 1;
    public static final int AUDIO_ENCODER_AAC = 2;
    public static final int ENCODER_ALT = 2;

    public interface AmplitudeListener {
        void onAmplitude(int amplitude);
    }

    /**
     * Static, so every AudioRecorder instance sees and frees the same MediaRecorder;
     * releaseRecorder sets it back to null.
     */
    public static MediaRecorder recorder;
    public String filePath = "";
    public boolean recording = false;
    boolean hasAmplitudeListener = false;
    AmplitudeListener amplitudeListener;



    /**
     * Empty in the base; MediaAudioRecorder overrides it to build, configure and prepare the
     * recorder.
     */
    public void prepare(String fileName) throws IOException {


    }
    /**
     * A null listener is ignored, so an earlier listener and the flag stay as they were.
     */
    public void setAmplitudeListener(AmplitudeListener listener) {
        if (null != listener ) {
            amplitudeListener = listener;
            hasAmplitudeListener = true;
        }
    }

    public void deleteFile() {
        File audioFile = new File(filePath);
        if (audioFile.isFile()) {
            audioFile.delete();
        }
    }

    /**
     * MediaRecorder.stop can throw a RuntimeException, for example when stopped before any data
     * was written. The finally block still resets and releases the recorder and clears the static
     * field, so a later prepare starts from a new MediaRecorder.
     */
    public void releaseRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            }catch (RuntimeException ex) {
                ex.printStackTrace();
            } finally {
                recorder.reset();
                recorder.release();
                recorder = null;
                LogUtil.log("releaseMediaRecorder");
            }
        }
    }

    MediaPlayer player;

    /**
     * Returns the duration the player reports, in milliseconds per MediaPlayer. Returns 0 when
     * filePath is empty, names no regular file, or any loading step throws.
     */
    public int getDuration() {
        int k = 0;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);

            if (file.isFile()){
                try {
                    player = new MediaPlayer();
                    player.setDataSource(filePath);
                    // the duration is only known once the player is prepared
                    player.prepare();
                    k = player.getDuration();
                    player.release();
                    player = null;
                } catch (Exception e) {
                    // 捕获异常
                    e.printStackTrace();
                }
            }
        }
        return k;
    }

    public abstract void start();

    public abstract void stop();

    public abstract void startRecording(String filePath) throws IOException;
}
