/*
 * Runs an android.hardware.Camera preview and keeps the push state for HardwareStreamer, reporting
 * milestones through the StreamerListener. startPreview opens the camera that CameraSharedData
 * selects onto an offscreen SurfaceTexture. The preview-ready status is sent once both the camera
 * and the display surface are up, whichever comes second. startRecording marks the push live and,
 * if any audio consumer is registered, starts a microphone thread that runs until stopRecording
 * clears the streaming flag. Recorded time survives pause and resume by adding each running
 * segment to recordedBeforePause, and most setters only store their values.
 */
package com.ralviria.recordlib.service.hardware;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ralviria.recordlib.service.core.HardwareStreamer;
import com.ralviria.recordlib.service.core.KSYStreamerConfig;
import com.ralviria.recordlib.service.hardware.ksyfilter.KSYImageFilter;
import com.ralviria.recordlib.service.streamer.OnPreviewFrameListener;
import com.ralviria.recordlib.service.streamer.StreamerListener;
import com.ralviria.recordlib.service.streamer.camera.CameraSharedData;
import com.ralviria.recordlib.service.util.MediaStats;
import com.ralviria.recordlib.service.util.audio.AudioUtils;
import com.ralviria.recordlib.service.util.audio.OnAudioRawDataListener;
import com.ralviria.recordlib.service.util.audio.OnBgmMixerListener;
import com.ralviria.recordlib.service.util.audio.OnPipMixerListener;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Hardware streaming core: owns the camera preview and the push settings, and reports status to
 * the streamer's listener (1000 when the preview is up and the display's surface exists, 0 when the push has started, 1 when it has
 * stopped, -2001 when the camera can't be opened, -1010 when there is no push URL).
 * No video encoder or RTMP client is available to this build, so the push itself is a plain
 * stand-in: it keeps the URL and the settings, and counts time and bytes sent (none). While it
 * pushes, the microphone's blocks go to the raw-audio listener and the BGM and PiP mixers.
 */
public class HardwareCore implements KSYMediaPlayer.OnVideoRawDataListener {
    private static final String TAG = "HardwareCore";

    public static final int STATUS_STREAM_STARTED = 0;
    public static final int STATUS_STREAM_STOPPED = 1;
    public static final int STATUS_PREVIEW_READY = 1000;
    public static final int STATUS_NO_URL = -1010;
    public static final int STATUS_CAMERA_FAILED = -2001;

    /**
     * Shared with the streamer rather than copied, so URL and sample-rate changes made on it show
     * up here.
     */
    private KSYStreamerConfig config;
    private WeakReference<HardwareStreamer> streamer;
    private StreamerListener streamerListener;
    private OnPreviewFrameListener previewFrameListener;
    /**
     * volatile because the audio thread reads these for every block while other threads set them.
     */
    private volatile OnAudioRawDataListener audioRawDataListener;
    private volatile OnBgmMixerListener bgmMixer;
    private volatile OnPipMixerListener pipMixer;
    private GLSurfaceView previewDisplay;
    private SurfaceTexture previewTexture;
    /**
     * Written from SurfaceHolder callbacks and read by reportPreviewReady, hence volatile.
     */
    private volatile boolean surfaceReady;
    /**
     * Ensures the preview-ready report goes out only once per camera opening; startPreview resets
     * it.
     */
    private boolean previewReported;
    /**
     * Starts with two slots; setFilter grows the array when a higher slot is requested.
     */
    private KSYImageFilter[] filters = new KSYImageFilter[2];

    private Camera camera;
    private int cameraWidth;
    private int cameraHeight;
    private boolean capturing;
    /**
     * The audio thread's loop checks this and exits once it turns false.
     */
    private volatile boolean streaming;
    private volatile boolean paused;
    /**
     * Start of the current running segment; recordedBeforePause holds the total of the earlier
     * segments.
     */
    private long streamStartedAt;
    private long recordedBeforePause;
    /**
     * Incremented by the camera callback and reset for each preview; used with previewStartedAt to
     * compute the average fps.
     */
    private volatile int previewFrames;
    private long previewStartedAt;

    /**
     * Seeded from the config only while zero, so a bitrate set through a setter survives a later
     * updateConfig.
     */
    private int videoBitrate;
    private int audioBitrate;
    /**
     * 2 selects stereo capture; any other value gives mono.
     */
    private int audioChannels = 1;
    private boolean muted;
    /**
     * 1.0 means no zoom; applyZoom maps it to a camera zoom step.
     */
    private float zoomLevel = 1.0f;
    private boolean previewMirror;
    private boolean frontMirror;
    private boolean flip;
    private int videoRotation;
    private boolean autoFocus = true;
    private boolean noiseReduction;
    private boolean beautyEnabled;
    private float brightness;
    private float contrast;
    private float saturation;
    private float sharpness;
    private float hue;
    private float gamma;
    private float smoothness;
    private Bitmap watermark;
    private float[] watermarkRect;
    private Bitmap previewWatermark;
    private float[] previewWatermarkRect;
    private float[] watermarkPlacement;
    private SurfaceTexture pipTexture;
    private int pipWidth;
    private int pipHeight;

    public HardwareCore(KSYStreamerConfig config) throws IOException {
        // A null config throws IOException, raised by updateConfig.
        updateConfig(config);
    }

    /**
     * Takes the streamer's config (the same object the streamer keeps, so a URL set on it later
     * is used by the next start).
     */
    public void updateConfig(KSYStreamerConfig config) throws IOException {
        if (config == null) {
            throw new IOException("no streamer config");
        }
        this.config = config;
        // Every new config overwrites any value set through setFrontMirror.
        frontMirror = config.isFrontCameraMirror();
        if (videoBitrate == 0) {
            videoBitrate = config.getInitAverageVideoBitrate();
        }
        if (audioBitrate == 0) {
            audioBitrate = config.getAudioBitrate();
        }
    }

    public void setStreamer(WeakReference<HardwareStreamer> streamer) {
        this.streamer = streamer;
    }

    public void setStreamerListener(StreamerListener streamerListener) {
        this.streamerListener = streamerListener;
    }

    public void setPreviewFrameListener(OnPreviewFrameListener previewFrameListener) {
        this.previewFrameListener = previewFrameListener;
    }

    public void setAudioRawDataListener(OnAudioRawDataListener listener) {
        this.audioRawDataListener = listener;
    }

    public void setBgmMixer(OnBgmMixerListener listener) {
        this.bgmMixer = listener;
    }

    public void setPipMixer(OnPipMixerListener listener) {
        this.pipMixer = listener;
    }

    public void setPreviewDisplay(GLSurfaceView display) {
        this.previewDisplay = display;
        // Checks the surface now, because the callback added below only sees events that happen
        // after it is registered.
        surfaceReady = display != null && display.getHolder().getSurface() != null && display.getHolder().getSurface().isValid();
        if (display != null) {
            display.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    onSurfaceReady();
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    // A change counts as ready too, so a surface that already existed before the
                    // callback was added still triggers the report.
                    onSurfaceReady();
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // previewReported stays set, so if the surface returns while the same camera
                    // is open, the report isn't repeated.
                    surfaceReady = false;
                }
            });
        }
    }

    /** The preview shows once both the camera and the display's surface are up. */
    private synchronized void onSurfaceReady() {
        surfaceReady = true;
        reportPreviewReady();
    }

    private void reportPreviewReady() {
        // Whichever of startPreview and onSurfaceReady runs second sends the report. Example: the
        // camera opens first and finds surfaceReady false; the later surface callback then reports
        // with the camera's preview size.
        if (capturing && surfaceReady && !previewReported) {
            previewReported = true;
            report(STATUS_PREVIEW_READY, cameraWidth, cameraHeight, "preview started");
        }
    }

    public void setFilter(KSYImageFilter filter) {
        setFilter(filter, 0);
    }

    public void setFilter(KSYImageFilter filter, int slot) {
        // Example: slot 3 on two slots creates a four-slot array, copies slots 0 and 1, and leaves
        // slot 2 empty. A negative slot throws ArrayIndexOutOfBoundsException.
        if (slot >= filters.length) {
            KSYImageFilter[] grown = new KSYImageFilter[slot + 1];
            System.arraycopy(filters, 0, grown, 0, filters.length);
            filters = grown;
        }
        filters[slot] = filter;
    }

    // Camera

    /** Opens the camera that CameraSharedData names and starts its preview. */
    public synchronized void startPreview() {
        // Does nothing while a camera is open, so reopening on another camera requires stopPreview
        // first.
        if (camera != null) {
            return;
        }
        // findCamera returns -1 when no camera faces the requested way, and Camera.open() then
        // tries the default back camera, which may return null.
        int cameraId = findCamera(CameraSharedData.isFrontCamera);
        try {
            camera = cameraId >= 0 ? Camera.open(cameraId) : Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            report(STATUS_CAMERA_FAILED, 0, 0, "camera open failed");
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            // With no preview size, the previous width and height are kept.
            if (size != null) {
                cameraWidth = size.width;
                cameraHeight = size.height;
            }
            camera.setDisplayOrientation(displayOrientation(cameraId));
            camera.setPreviewCallback(this::onCameraFrame);
            try {
                // Renders to an offscreen texture rather than the display view. If the texture
                // can't be created, startPreview runs without a target.
                previewTexture = new SurfaceTexture(0);
                camera.setPreviewTexture(previewTexture);
            } catch (IOException | RuntimeException e) {
                previewTexture = null;
            }
            camera.startPreview();
            // Frame count and start time are reset so getAverageFps measures only this opening.
            capturing = true;
            previewFrames = 0;
            previewStartedAt = SystemClock.elapsedRealtime();
            // Applies a zoom level that was set while the camera was closed.
            applyZoom();
            previewReported = false;
            reportPreviewReady();
        } catch (RuntimeException e) {
            Log.e(TAG, "preview failed", e);
            // A failure after opening releases the camera and texture, so a later startPreview can
            // try again.
            releaseCamera();
            report(STATUS_CAMERA_FAILED, 0, 0, "camera preview failed");
        }
    }

    public synchronized void stopPreview() {
        releaseCamera();
    }

    public void startCapture() {
        startPreview();
    }

    public void stopCapture() {
        stopPreview();
    }

    private void onCameraFrame(byte[] data, Camera camera) {
        previewFrames++;
        if (previewFrameListener != null) {
            // Passes the raw preview bytes with the camera size and whether a push is live.
            previewFrameListener.onPreviewFrame(data, cameraWidth, cameraHeight, streaming);
        }
    }

    private static int findCamera(boolean front) {
        // Returns the first camera with the requested facing, or -1.
        int wanted = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                return i;
            }
        }
        return -1;
    }

    private static int displayOrientation(int cameraId) {
        if (cameraId < 0) {
            return 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Front cameras are mirrored, so the sensor orientation and the display rotation are added
        // and then negated. Example: front sensor at 270 with rotation 90 gives (360 - 0) % 360 =
        // 0. Example: back sensor at 90 with rotation 0 gives 90.
        int degrees = CameraSharedData.activityOrientation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private synchronized void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stop and release, so no frame reaches onCameraFrame
            // afterwards.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }
        // Cleared so that reportPreviewReady stays quiet until the next startPreview.
        capturing = false;
    }

    public void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
        applyZoom();
    }

    private synchronized void applyZoom() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            // Level 1.0 maps to step 0 and 2.0 to getMaxZoom. Example: max 30 at level 1.5 gives
            // round(15) = 15. Results outside 0 to max are clamped.
            int zoom = Math.round((zoomLevel - 1.0f) * parameters.getMaxZoom());
            parameters.setZoom(Math.max(0, Math.min(parameters.getMaxZoom(), zoom)));
            camera.setParameters(parameters);
        }
    }

    /** Turns the torch on or off; false when there is no camera or it has no torch. */
    public synchronized boolean setFlashOn(boolean on) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // The mode is checked against the supported list, because setParameters throws on an
        // invalid mode.
        if (parameters.getSupportedFlashModes() == null
                || !parameters.getSupportedFlashModes().contains(mode)) {
            return false;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        return true;
    }

    public synchronized void setAutoFocus(boolean auto) {
        this.autoFocus = auto;
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Continuous-video focus when auto, fixed otherwise; an unsupported mode leaves the
        // camera's current mode in place.
        String mode = auto ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO : Camera.Parameters.FOCUS_MODE_FIXED;
        if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes().contains(mode)) {
            parameters.setFocusMode(mode);
            camera.setParameters(parameters);
        }
    }

    // Push

    public void startRecording() {
        String url = config.getUrl();
        // A missing or empty URL only reports STATUS_NO_URL, and streaming stays false.
        if (url == null || url.isEmpty()) {
            report(STATUS_NO_URL, 0, 0, "no push url");
            return;
        }
        streaming = true;
        paused = false;
        // A new push restarts the recorded time from zero.
        recordedBeforePause = 0;
        streamStartedAt = SystemClock.elapsedRealtime();
        // Audio starts after streaming is set, because the capture loop ends as soon as it reads
        // false.
        startAudio();
        report(STATUS_STREAM_STARTED, 0, 0, url);
    }

    /**
     * Reads the microphone at the config's rate on its own thread until the push stops. With no
     * encoder here, nothing is read while no listener or mixer takes the blocks.
     */
    private void startAudio() {
        if (audioRawDataListener == null && bgmMixer == null && pipMixer == null) {
            return;
        }
        int sampleRate = config.getSampleAudioRateInHz();
        int channels = audioChannels;
        int channelMask = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        // getMinBufferSize returns zero or a negative error code for unsupported parameters, and a
        // default size is used in that case.
        int size = AudioRecord.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        if (size <= 0) {
            size = AudioUtils.getDefaultBufferMinSize();
        }
        AudioRecord record;
        try {
            // SecurityException covers a missing record-audio permission.
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelMask,
                    AudioFormat.ENCODING_PCM_16BIT, size);
        } catch (IllegalArgumentException | SecurityException e) {
            Log.e(TAG, "no microphone", e);
            return;
        }
        // A recorder that failed to initialise is released at once, and no thread is started.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return;
        }
        // Samples are 16-bit, so the byte size halves to a sample count: 3584 bytes gives 1792
        // shorts.
        short[] block = new short[size / 2];
        // The thread owns both record and block and releases the recorder when it ends.
        new Thread(() -> captureAudio(record, block, sampleRate, channels), "HardwareCore-audio").start();
    }

    private void captureAudio(AudioRecord record, short[] block, int sampleRate, int channels) {
        record.startRecording();
        // Ends when streaming turns false, which is checked once per block, or when a read returns
        // 0 or an error code.
        while (streaming) {
            int count = record.read(block, 0, block.length);
            if (count <= 0) {
                break;
            }
            // While paused, the microphone is still read so the recorder keeps draining, but the
            // blocks are dropped.
            if (paused) {
                continue;
            }
            // Each consumer is read once into a local, so a setter on another thread can't null it
            // between the check and the call.
            OnAudioRawDataListener raw = audioRawDataListener;
            OnBgmMixerListener bgm = bgmMixer;
            OnPipMixerListener pip = pipMixer;
            if (raw != null) {
                // All three consumers receive the same array in turn, so a change one of them
                // makes to the samples is seen by the next.
                raw.onAudioRawData(block, count);
            }
            if (bgm != null) {
                bgm.onBgmMix(block, count, sampleRate, channels);
            }
            if (pip != null) {
                pip.onPipMix(block, count, sampleRate, channels);
            }
        }
        record.stop();
        record.release();
    }

    public void stopRecording() {
        // Does nothing when not pushing, so release can call it unconditionally.
        if (!streaming) {
            return;
        }
        // The elapsed time is frozen before the flag drops, so getRecordedTimeMs keeps returning
        // the final length.
        recordedBeforePause = getRecordedTimeMs();
        streaming = false;
        report(STATUS_STREAM_STOPPED, 0, 0, config.getUrl());
    }

    public void pause() {
        if (streaming && !paused) {
            // Adds the running segment to the total before pausing.
            recordedBeforePause = getRecordedTimeMs();
            paused = true;
        }
    }

    public void resume() {
        // Acts only when paused; a new running segment starts now.
        if (paused) {
            paused = false;
            streamStartedAt = SystemClock.elapsedRealtime();
        }
    }

    public void release() {
        // Stops the push before the camera, and drops the listeners afterwards, so the stopped
        // status still reaches the streamer.
        stopRecording();
        releaseCamera();
        streamerListener = null;
        previewFrameListener = null;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public String getStreamUrl() {
        // Never null, so callers can call isEmpty on the result.
        return config.getUrl() != null ? config.getUrl() : "";
    }

    public long getRecordedTimeMs() {
        // Example: started at 10000 ms and paused at 15000 gives 5000. After resuming at 20000, a
        // read at 23000 gives 5000 + 3000 = 8000.
        if (!streaming || paused) {
            return recordedBeforePause;
        }
        return recordedBeforePause + SystemClock.elapsedRealtime() - streamStartedAt;
    }

    public MediaStats getMediaInfo() {
        MediaStats stats = new MediaStats();
        stats.networkBytes = getNetworkBytes();
        stats.encodedFrames = getEncodedFrames();
        stats.droppedFrames = getDroppedFrames();
        stats.encodeBitrate = getEncodeBitrate();
        stats.averageFps = getAverageFps();
        stats.recordedTimeMs = getRecordedTimeMs();
        stats.streamUrl = getStreamUrl();
        return stats;
    }

    /** Nothing is sent: there is no RTMP client in this build. */
    public long getNetworkBytes() {
        return 0;
    }

    /** Nothing is encoded: there is no video encoder in this build. */
    public int getEncodedFrames() {
        return 0;
    }

    public int getDroppedFrames() {
        return 0;
    }

    /** The bitrate the encoder is set to while pushing, in kbit/s. */
    public int getEncodeBitrate() {
        // Example: video 800 and audio 48 give 848 while pushing, and 0 otherwise.
        return streaming ? videoBitrate + audioBitrate : 0;
    }

    public int getVideoFps() {
        return config.getFrameRate();
    }

    /** Camera frames per second since the preview started. */
    public float getAverageFps() {
        long elapsed = SystemClock.elapsedRealtime() - previewStartedAt;
        // Example: 450 frames 30000 ms after the preview started gives 15 fps. It is 0 with the
        // camera closed or before any time has passed.
        return capturing && elapsed > 0 ? previewFrames * 1000f / elapsed : 0f;
    }

    public int getPreviewFps() {
        return Math.round(getAverageFps());
    }

    public int getCameraWidth() {
        return cameraWidth;
    }

    public int getCameraHeight() {
        return cameraHeight;
    }

    public int getPreviewWidth() {
        // The view's width in pixels; 0 without a display or before layout.
        return previewDisplay != null ? previewDisplay.getWidth() : 0;
    }

    // Audio

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public void setAudioBitrate(int bitrate) {
        this.audioBitrate = bitrate;
    }

    public int getAudioBufferMinSize() {
        return AudioUtils.getDefaultBufferMinSize();
    }

    public int getAudioSampleRate() {
        return config.getSampleAudioRateInHz();
    }

    public void setAudioChannels(int count) {
        this.audioChannels = count;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setNoiseReduction(boolean noiseReduction) {
        this.noiseReduction = noiseReduction;
    }

    // Video settings, kept for the encoder

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void setVideoRotation(int rotate) {
        this.videoRotation = rotate;
    }

    public void setPreviewMirror(boolean mirror) {
        this.previewMirror = mirror;
    }

    public void setFrontMirror(boolean mirror) {
        this.frontMirror = mirror;
    }

    public void setFlip(boolean flip) {
        this.flip = flip;
    }

    public void setBeautyEnabled(boolean beauty) {
        this.beautyEnabled = beauty;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    public void setHue(float hue) {
        this.hue = hue;
    }

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    public void setSmoothness(float smoothness) {
        this.smoothness = smoothness;
    }

    public void setWatermark(Bitmap bmp) {
        // Clears the rectangle, unlike the positioned overload.
        this.watermark = bmp;
        this.watermarkRect = null;
    }

    public void setWatermark(Bitmap bmp, float x, float y, float w, float h) {
        this.watermark = bmp;
        this.watermarkRect = new float[]{x, y, w, h};
    }

    public void setPreviewWatermark(Bitmap bmp, float x, float y, float w, float h) {
        this.previewWatermark = bmp;
        this.previewWatermarkRect = new float[]{x, y, w, h};
    }

    public void addWatermark(Bitmap bmp, float alpha, float pinX, float pinY, float zoom, float angle) {
        this.watermark = bmp;
        this.watermarkPlacement = new float[]{alpha, pinX, pinY, zoom, angle};
    }

    // Picture in picture from a media player

    public void updateVideoTexture(SurfaceTexture surfaceTexture, int flags, int width, int height) {
        // Stores the player's texture and size; onVideoRawDataAvailable later updates only the
        // size.
        this.pipTexture = surfaceTexture;
        this.pipWidth = width;
        this.pipHeight = height;
    }

    @Override
    public void onVideoRawDataAvailable(IMediaPlayer mp, byte[] buffer, int size, int width, int height, long pts) {
        // Only the frame size is kept; the buffer isn't read.
        this.pipWidth = width;
        this.pipHeight = height;
    }

    private void report(int what, int arg1, int arg2, String msg) {
        // Copied to a local because release can clear the listener from another thread.
        StreamerListener listener = streamerListener;
        if (listener != null) {
            listener.onStatus(what, arg1, arg2, msg);
        }
    }
}
