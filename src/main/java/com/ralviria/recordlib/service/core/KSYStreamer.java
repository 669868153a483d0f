/*
 * Wraps a HardwareStreamer for the live room: it configures the core, ties the camera preview to
 * the activity lifecycle, starts and stops the push, and passes status callbacks to the room's
 * listener. setConfig must run before startStream or stopStream, because both return false while
 * the core has no config. A URL given earlier through updateUrl is copied into the config at that
 * point. startStream and stopStream share stopPending and a main-thread Handler, which retries a
 * refused start every second. onDestroy cancels any queued retry, stops background music and
 * releases the core.
 */
package com.ralviria.recordlib.service.core;

import android.content.Context;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralviria.recordlib.service.hardware.ksyfilter.KSYImageFilter;
import com.ralviria.recordlib.service.streamer.camera.CameraSharedData;
import com.ralviria.recordlib.service.util.MediaStats;
import com.ralviria.recordlib.service.util.audio.KSYBgmPlayer;

/**
 * The live room's push streamer: camera preview, push start and stop, camera switch, mirror,
 * reverb and background music. It drives a HardwareStreamer, which queues the work on its own
 * thread, and passes the core's status reports to the listener the room sets.
 */
public class KSYStreamer {
    private static final String TAG = "KSYStreamer";
    /** Start and stop share a once-a-second limit in HardwareStreamer. */
    private static final long RETRY_DELAY_MS = 1000;

    public interface OnStatusListener {
        void onStatus(int what, int arg1, int arg2, String msg);
    }

    private final Context context;
    private final HardwareStreamer control;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so that removeCallbacks cancels exactly the retry that postDelayed
     * queued.
     */
    private final Runnable startRetry = this::startStream;
    private OnStatusListener statusListener;
    private String url;
    /**
     * Holds the last stopThrottled result. While it is true, startStream issues no further stop
     * before trying to start, and a successful start clears it.
     */
    private boolean stopPending;
    private boolean debugLog;
    private boolean reverbEnabled;
    private int reverbLevel;
    private boolean headsetPlugged;
    private KSYBgmPlayer bgmPlayer;

    public KSYStreamer(Context context) {
        this.context = context;
        this.control = new HardwareStreamer(context.getApplicationContext());
    }

    public void setConfig(KSYStreamerConfig config) {
        // A URL set before any config existed is written into the new config, so updateUrl and
        // setConfig can be called in either order.
        if (url != null) {
            config.setUrl(url);
        }
        control.init(config);
        // Reports are routed through onStatus, so the debug log and the room's listener both see
        // every status.
        control.setStreamerListener(this::onStatus);
    }

    public KSYStreamerConfig getConfig() {
        return control.getConfig();
    }

    public void updateUrl(String url) {
        this.url = url;
        // Without a config the URL is only kept here, and setConfig applies it later.
        if (control.getConfig() != null) {
            control.setUrl(url);
        }
    }

    public void setDisplayPreview(GLSurfaceView view) {
        control.setPreviewDisplay(view);
    }

    public void setBeautyFilter(int filterType) {
        control.setFilter(new KSYImageFilter(filterType));
        // Setting any filter also switches beauty on; nothing here switches it off.
        control.setBeautyEnabled(true);
    }

    public void enableDebugLog(boolean enable) {
        debugLog = enable;
    }

    public void setOnStatusListener(OnStatusListener listener) {
        statusListener = listener;
    }

    private void onStatus(int what, int arg1, int arg2, String msg) {
        if (debugLog) {
            Log.d(TAG, "status " + what + " " + arg1 + " " + arg2 + " " + msg);
        }
        // Read once into a local, so a listener cleared on another thread between the check and
        // the call can't produce a null call.
        OnStatusListener listener = statusListener;
        if (listener != null) {
            listener.onStatus(what, arg1, arg2, msg);
        }
    }

    /**
     * Queues a push to the URL. While a stop is still pending, or within a second of the last
     * start or stop, it tries again a second later; a start the core refused (no URL) is stopped
     * first. Returns whether a start was queued now.
     */
    public boolean startStream() {
        // Clears any queued retry, so repeated calls leave at most one pending.
        handler.removeCallbacks(startRetry);
        if (control.getConfig() == null) {
            return false;
        }
        // If the core still holds a start and no stop is in flight, a live stream is left alone
        // and false is returned. Otherwise that start is stopped first.
        if (control.isRecordControl && !stopPending) {
            if (control.isStreaming()) {
                return false;
            }
            stopPending = control.stopThrottled(true);
        }
        // Example: a stop at 0 s and a start at 0.4 s. The throttled start is refused, a retry is
        // posted for 1.4 s, and if the core accepts it then, stopPending is cleared.
        if (!control.isRecordControl && control.startRecording()) {
            stopPending = false;
            return true;
        }
        handler.postDelayed(startRetry, RETRY_DELAY_MS);
        return false;
    }

    public boolean stopStream() {
        // A stop cancels any queued start retry, so the push doesn't restart on its own after the
        // user stopped it.
        handler.removeCallbacks(startRetry);
        if (control.getConfig() == null) {
            return false;
        }
        stopPending = control.stopThrottled(true);
        return stopPending;
    }

    public void onResume() {
        // The preview comes up before the push resumes, and onPause undoes the two steps in
        // reverse order.
        control.startPreview();
        control.resume();
    }

    public void onPause() {
        control.pause();
        control.stopPreview();
    }

    public void onDestroy() {
        handler.removeCallbacks(startRetry);
        if (bgmPlayer != null) {
            bgmPlayer.stop();
        }
        control.release();
    }

    /** Reopens the preview on the other camera. */
    public void switchCamera() {
        // The flag is static state that the core's startPreview reads, so it must flip before the
        // preview is reopened.
        CameraSharedData.isFrontCamera = !CameraSharedData.isFrontCamera;
        control.stopPreview();
        control.startPreview();
    }

    public void setEnableCameraMirror(boolean mirror) {
        control.setFrontMirror(mirror);
    }

    public void setEnableReverb(boolean enable) {
        reverbEnabled = enable;
    }

    public void setReverbLevel(int level) {
        reverbLevel = level;
    }

    public void setBgmPlayer(KSYBgmPlayer player) {
        bgmPlayer = player;
    }

    public void setHeadsetPlugged(boolean plugged) {
        headsetPlugged = plugged;
    }

    public void startMixMusic(String path, boolean loop) {
        if (bgmPlayer == null) {
            // Falls back to the shared instance when the room supplied no player.
            bgmPlayer = KSYBgmPlayer.getInstance();
        }
        bgmPlayer.start(path, loop);
    }

    public void stopMixMusic() {
        if (bgmPlayer != null) {
            bgmPlayer.stop();
        }
    }

    public int getUploadedKBytes() {
        // Bytes become kilobytes by integer division, so 5000 bytes gives 4.
        return (int) (control.getNetworkBytes() / 1024);
    }

    public int getCurrentBitrate() {
        return control.getEncodeBitrate();
    }

    public int getEncodedFrames() {
        return control.getEncodedFrames();
    }

    public String getRtmpHostIP() {
        String streamUrl = control.getStreamUrl();
        // An empty URL gives an empty host without parsing. Uri.getHost can still return null for
        // a URL that has no host.
        return streamUrl.isEmpty() ? "" : Uri.parse(streamUrl).getHost();
    }

    public int getDnsParseTime() {
        return mediaStats().dnsParseTime;
    }

    public int getConnectTime() {
        return mediaStats().connectTime;
    }

    private MediaStats mediaStats() {
        // Before the core has hardware, a fresh MediaStats is returned, so the getters read its
        // defaults instead of failing.
        return control.hardware != null ? control.getMediaInfo() : new MediaStats();
    }
}
