/*
 * Wraps a HardwareCore and forwards camera, preview, filter, watermark, audio, player and
 * statistics calls to it, adding null checks and caching some settings until recording starts.
 * init builds the HardwareCore from the config, so before it most setters do nothing and getters
 * return 0, defaults or an empty string. startCapture, setPreviewDisplay, setMuted and
 * getMediaInfo use the core without a check and need init first. Preview start and stop, recording
 * start and stop, and release are queued as task objects on one single-thread executor, so they
 * run in call order off the caller's thread. Recording start and stop share lastTime and are
 * throttled to one accepted change per second, and the queued tasks set isRecordControl to show
 * whether recording is on.
 */
package com.ralviria.recordlib.service.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.ralviria.recordlib.service.hardware.HardwareCore;
import com.ralviria.recordlib.service.hardware.ksyfilter.KSYImageFilter;
import com.ralviria.recordlib.service.streamer.OnPreviewFrameListener;
import com.ralviria.recordlib.service.streamer.StreamerInterface;
import com.ralviria.recordlib.service.streamer.StreamerListener;
import com.ralviria.recordlib.service.streamer.camera.CameraOrientation;
import com.ralviria.recordlib.service.streamer.camera.CameraSharedData;
import com.ralviria.recordlib.service.util.MediaStats;
import com.ralviria.recordlib.service.util.audio.AudioUtils;
import com.ralviria.recordlib.service.util.audio.OnAudioRawDataListener;
import com.ralviria.recordlib.service.util.audio.OnBgmMixerListener;
import com.ralviria.recordlib.service.util.audio.OnPipMixerListener;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Class used to stream KSYun hardware record
 */
public class HardwareStreamer implements StreamerControl, StreamerInterface, KSYMediaPlayer.OnVideoTextureListener {
    /**
     * TAG
     */
    private static final String TAG = "KSYHardwareStreamer";
    /**
     * Hardware streaming core
     */
    HardwareCore hardware;
    /**
     * Stream config
     */
    KSYStreamerConfig config;
    /**
     * Media player
     */
    KSYMediaPlayer mediaPlayer;
    /**
     * The view passed to setPreviewDisplay, kept alongside handing it to the core.
     */
    private GLSurfaceView glSurfaceView;
    private boolean isActivityActive = false;
    /**
     * Set in init from the config's default-front flag.
     */
    private boolean isFrontCamera = false;
    /**
     * False until the first StartRecordTask runs; while true, each later start pushes the current
     * config to the core before recording. release resets it.
     */
    boolean isConfigered = false;

    /**
     * Runs preview, record and release tasks one at a time in submission order. release shuts it
     * down, and after that submit throws RejectedExecutionException, which the callers catch.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Time in ms of the last accepted start or stop. Starting at 0 lets the first call pass, since
     * currentTimeMillis minus 0 is far above 1000.
     */
    private long lastTime = 0;

    /**
     * Whether in record control
     */
    volatile boolean isRecordControl = false;
    /**
     * Cached mirror, zoom and flip settings
     */
    private boolean mLevelMirror = false;
    /**
     * Zoom is cached but forwarded only when set. Unlike mirror and flip, it is not reapplied when
     * recording starts.
     */
    private float mLevelZoom = 1.0f;
    /**
     * Like the mirror flag, reapplied to the core on every startRecording, so a flip set before
     * init still takes effect.
     */
    private boolean mLevelFlip = false;
    private boolean mReservedFlag = false;

    /**
     * The three audio listeners are cached because the core may not exist yet when they are set.
     * startRecording hands all three to the core on each start.
     */
    private OnAudioRawDataListener mOnAudioRawDataListener;
    private OnBgmMixerListener mOnBgmMixerListener;
    private OnPipMixerListener mOnPipMixerListener;
    private Context mApplicationContext;
    private boolean mPendingRecord;

    /**
     * Construct a HardwareStreamer instance
     */
    public HardwareStreamer(Context context) {
        // The context is used by loadBitmap for asset lookup and by startPreview for reading the
        // activity orientation.
        mApplicationContext = context;
        isConfigered = false;
    }

    @Override
    public int getAudioBitrate() {
        if (hardware != null) {
            return hardware.getAudioBitrate();
        }
        return 0;
    }

    /**
     * Before init this falls back to AudioUtils defaults rather than 0, unlike getAudioBitrate.
     */
    @Override
    public int getAudioBufferMinSize() {
        if (hardware != null) {
            return hardware.getAudioBufferMinSize();
        } else {
            return AudioUtils.getDefaultBufferMinSize();
        }
    }

    @Override
    public int getAudioSampleRate() {
        if (hardware != null) {
            return hardware.getAudioSampleRate();
        } else {
            return AudioUtils.getDefaultSampleRate();
        }
    }

    /**
     * Decodes url as a file path first, then, if that yields null, as an asset path through the
     * context. Returns null when both fail or when context is null. Exceptions from the asset open
     * or decode also give null, and the stream is closed in finally with close errors ignored.
     */
    public Bitmap loadBitmap(Context context, String url) {
        InputStream inputStream = null;
        Bitmap bitmap = BitmapFactory.decodeFile(url);
        if (null == bitmap) {
            if (null == context) {
                return null;
            }
            try {
                inputStream = context.getAssets().open(url);
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (Exception e) {
                bitmap = null;
            } finally {
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {

                    }
                }

            }
        }
        return bitmap;
    }

    @Override
    public void startCapture() {
        hardware.startCapture();
    }

    @Override
    public void setZoomLevel(float zoomLevel) {
        // Cached even before init, but only forwarded if the core exists at call time.
        mLevelZoom = zoomLevel;
        if (hardware != null) {
            hardware.setZoomLevel(mLevelZoom);
        }
    }

    public void setVideoBitrate(int videoBitrate) {
        hardware.setVideoBitrate(videoBitrate);
    }

    @Override
    public void setWatermark(Bitmap bmp) {
        if (hardware != null) {
            hardware.setWatermark(bmp);
        }
    }

    @Override
    public void setWatermark(Bitmap bmp, float x, float y, float w, float h) {
        if (hardware != null) {
            hardware.setWatermark(bmp, x, y, w, h);
        }
    }

    @Override
    public void setPreviewDisplay(GLSurfaceView display) {
        glSurfaceView = display;
        // Needs init, since hardware is not null-checked here.
        hardware.setPreviewDisplay(glSurfaceView);
    }

    @Override
    public void init(KSYStreamerConfig config) {
        this.config = config;
        if(config.getDefaultFront()){
            isFrontCamera = true;
        }
        else{
            isFrontCamera = false;
        }

        try {
            // Forces a 44100 Hz sample rate on the caller's config object before HardwareCore
            // reads it, overriding any rate the caller set.
            this.config.setSampleAudioRateInHz(44100);
            // If HardwareCore's constructor throws IOException, it is only logged and hardware
            // keeps its previous value (null on the first call).
            hardware = new HardwareCore(this.config);
            // A weak reference, so the core's back pointer to this streamer does not by itself
            // keep the streamer reachable.
            hardware.setStreamer(new WeakReference<HardwareStreamer>(this));
            // Static shared state read by isFrontCamera(). It is reached only if the core was
            // built.
            CameraSharedData.isFrontCamera = config.getDefaultFront();
        } catch (IOException e) {
            Log.e(TAG, "Exception: " + Log.getStackTraceString(e));
        }

    }

    @Override
    public void setFilter(KSYImageFilter filter) {
        if (hardware != null) {
            hardware.setFilter(filter);
        }
    }

    @Override
    public void setFilter(KSYImageFilter filter, int slot) {
        if (hardware != null) {
            hardware.setFilter(filter, slot);
        }
    }

    @Override
    public void setPreviewFrameListener(OnPreviewFrameListener previewFrameListener) {
        if (hardware != null) {
            hardware.setPreviewFrameListener(previewFrameListener);
        }
    }

    public void setStreamerListener(StreamerListener streamerListener) {
        if (hardware != null) {
            hardware.setStreamerListener(streamerListener);
        }
    }

    @Override
    public void setAudioRawDataListener(OnAudioRawDataListener listener) {
        // Only cached here; the core receives it at the next startRecording.
        mOnAudioRawDataListener = listener;
    }

    @Override
    public void setBgmMixer(OnBgmMixerListener listener) {
        // Forwarded now if the core exists, and again on every startRecording.
        mOnBgmMixerListener = listener;
        if (null != hardware) {
            hardware.setBgmMixer(mOnBgmMixerListener);
        }
    }

    @Override
    public void setPipMixer(OnPipMixerListener listener) {
        mOnPipMixerListener = listener;
        if (null != hardware) {
            hardware.setPipMixer(mOnPipMixerListener);
        }
    }

    // Video texture callback of KSYMediaPlayer.OnVideoTextureListener
    public void onVideoTextureAvailable(IMediaPlayer mp, SurfaceTexture surfaceTexture, int flags){
        // The player calls this with each video texture. It is passed on together with the
        // player's current video size. Needs init.
        hardware.updateVideoTexture(surfaceTexture, flags, mp.getVideoWidth(), mp.getVideoHeight());
    }

    @Override
    public void setMediaPlayer(KSYMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        // Once prepareAsync completes, PlayerPreparedListener allocates raw buffers and starts
        // playback.
        this.mediaPlayer.setOnPreparedListener(preparedListener);
    }

    @Override
    public void setUrl(String url) {
        // Needs init, because config is null until then.
        config.setUrl(url);
    }

    @Override
    public void addWatermark(String url, float alpha, float pinX, float pinY, float zoom, float angle) {
        // The bitmap is loaded even when the core is null. A failed load passes null on to the
        // core.
        Bitmap watermark = loadBitmap(mApplicationContext, url);
        if (hardware != null) {
            hardware.addWatermark(watermark, alpha, pinX, pinY, zoom, angle);
        }
    }

    @Override
    public boolean stopThrottled(boolean force) {
        long currentTime = System.currentTimeMillis();
        boolean stop = false;
        // Accepts a stop when at least 1000 ms have passed since the last accepted start or stop,
        // or when force is set. For example, with a start at t=5000, a stop at t=5600 is refused
        // and one at t=6000 is accepted.
        if (currentTime - lastTime >= 1000 || force) {
            // Without force, StartRecordTask must already have run and set isRecordControl. With
            // force, a stop is queued even when not recording.
            if (isRecordControl || force) {
                // Updated on acceptance, so a start within the next second is refused.
                lastTime = currentTime;
                try {
                    executorService.submit(new StopRecordTask(this));
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + Log.getStackTraceString(e));
                }
                // True means a StopRecordTask was queued; recording stops later on the executor.
                stop = true;
            }
        }

        return stop;
    }

    @Override
    public void setBrightness(float brightness) {
        if (hardware != null) {
            hardware.setBrightness(brightness);
        }
    }

    @Override
    public void setAudioBitrate(int bitrate) {
        if (hardware != null) {
            hardware.setAudioBitrate(bitrate);
        }
    }

    @Override
    public void setPreviewWatermark(Bitmap bmp, float x, float y, float w, float h) {
        if (hardware != null) {
            hardware.setPreviewWatermark(bmp, x, y, w, h);
        }
    }

    @Override
    public void startPlayer(String url) {
        // Does nothing without a player. Any exception from setting the source or preparing is
        // swallowed.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setDataSource(url);
                if (hardware != null) {
                    // Registers the core as the raw-data listener so that decoded frames reach it.
                    mediaPlayer.setVideoRawDataListener(hardware);
                }
                // Player option category, RV32 overlay format
                mediaPlayer.setOption(4,
                        "overlay-format",
                        842225234L);
                // Completion triggers PlayerPreparedListener, which starts playback.
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
            }
        }
    }

    public void setMuted(boolean muted){
        // Needs init.
        hardware.setMuted(muted);
    }

    @Override
    public boolean startRecording() {
        boolean start = false;
        long currentTime = System.currentTimeMillis();
        // Uses the same 1000 ms throttle and lastTime as stopThrottled.
        if (currentTime - lastTime >= 1000) {
            if (isRecordControl) {
                // When recording is already on, this acts as a toggle: it tries a throttled stop
                // and returns false even if that stop is queued.
                tryStop();
            } else {
                lastTime = currentTime;

                // Runs on the caller's thread before the task is queued, so the cached listeners,
                // mirror and flip are in place when StartRecordTask starts the core. Needs init.
                hardware.setAudioRawDataListener(mOnAudioRawDataListener);
                hardware.setBgmMixer(mOnBgmMixerListener);
                hardware.setPipMixer(mOnPipMixerListener);
                hardware.setPreviewMirror(mLevelMirror);
                hardware.setFlip(mLevelFlip);
                try {
                    executorService.submit(new StartRecordTask(this));
                } catch (Exception e) {
                }
                // True means a start was queued. isRecordControl turns true only when the task
                // runs, so a non-forced stop in between is refused.
                start = true;
            }
        }
        return start;
    }

    @Override
    public void setContrast(float contrast) {
        if (hardware != null) {
            hardware.setContrast(contrast);
        }
    }

    @Override
    public void setAudioChannels(int count) {
        if (hardware != null) {
            hardware.setAudioChannels(count);
        }
    }

    @Override
    public void setReservedA(boolean isReserved) {
        // Do Nothing
    }

    /**
     * Stop recording, throttled to once per second
     */
    public boolean tryStop() {
        // Non-forced, so it is subject to both the throttle and the recording check.
        return stopThrottled(false);
    }

    @Override
    public void stopCapture() {
        // Needs init.
        hardware.stopCapture();
    }

    @Override
    public void setSharpness(float sharpness) {
        if (hardware != null) {
            hardware.setSharpness(sharpness);
        }
    }

    @Override
    public void setVideoRotation(int rotate) {
        // Needs init.
        hardware.setVideoRotation(rotate);
    }

    @Override
    public boolean setFlashOn(boolean on) {
        // Returns false before init.
        if (null != hardware) {
            return hardware.setFlashOn(on);
        } else {
            return false;
        }
    }

    @Override
    public void startPreview() {
        // The task is queued only when the core exists. The orientation is recorded at once on the
        // caller's thread, while the preview starts later on the executor.
        if (hardware != null) {
            try {
                executorService.submit(new StartPreviewTask(this));
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + Log.getStackTraceString(e));
            }
        }
        if (mApplicationContext != null) {
            CameraSharedData.activityOrientation = CameraOrientation
                    .getActivityOrientation(mApplicationContext);
        } else {
            Log.e(TAG, "mActivity=null may get incorrect preview image.");
        }
    }

    @Override
    public void setHue(float hue) {
        if (hardware != null) {
            hardware.setHue(hue);
        }
    }

    @Override
    public void setPreviewMirror(boolean mirror) {
        mLevelMirror = mirror;
        if (hardware != null) {
            hardware.setPreviewMirror(mirror);
        }
    }

    @Override
    public void stopPreview() {
        try {
            // Queued behind any pending preview or record tasks, so it runs after them.
            executorService.submit(new StopPreviewTask(this));
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + Log.getStackTraceString(e));
        }
    }

    @Override
    public void setFlip(boolean flip) {
        mLevelFlip = flip;
        if (hardware != null) {
            hardware.setFlip(flip);
        }
    }

    @Override
    public void setSaturation(float saturation) {
        if (hardware != null) {
            hardware.setSaturation(saturation);
        }
    }

    @Override
    public void release() {
        isConfigered = false;
        try {
            // ReleaseTask is queued before shutdown, so it still runs after earlier tasks.
            // shutdown lets queued tasks finish but rejects new submissions, so this instance
            // cannot preview or record again.
            executorService.submit(new ReleaseTask(this));
            executorService.shutdown();
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + Log.getStackTraceString(e));
        }
    }

    @Override
    public void setGamma(float gamma) {
        if (hardware != null) {
            hardware.setGamma(gamma);
        }
    }

    @Override
    public void setFrontMirror(boolean mirror) {
        // Written into the config as well, so it also holds when StartRecordTask pushes the config
        // via updateConfig.
        if (config != null) {
            config.setFrontCameraMirror(mirror);
        }
        if (hardware != null) {
            hardware.setFrontMirror(mirror);
        }
    }

    @Override
    public long getRecordedTimeMs() {
        // The statistics getters return 0 before init, and getStreamUrl returns "".
        return hardware == null ? 0 : hardware.getRecordedTimeMs();
    }

    @Override
    public void setSmoothness(float smoothness) {
        if (hardware != null) {
            hardware.setSmoothness(smoothness);
        }
    }

    @Override
    public void setReservedB(boolean isReserved) {
        // Do Nothing
    }

    @Override
    public int getVideoFps() {
        return hardware == null ? 0 : hardware.getVideoFps();
    }

    @Override
    public void setAutoFocus(boolean auto) {
        if (hardware != null) {
            hardware.setAutoFocus(auto);
        }
    }

    @Override
    public int getDroppedFrames() {
        return (hardware != null) ? hardware.getDroppedFrames() : 0;
    }

    @Override
    public void setNoiseReduction(boolean noiseReduction) {
        if (hardware != null) {
            hardware.setNoiseReduction(noiseReduction);
        }
    }

    @Override
    public int getEncodedFrames() {
        return (hardware != null) ? hardware.getEncodedFrames() : 0;
    }

    @Override
    public void setBeautyEnabled(boolean beauty) {
        if (hardware != null) {
            hardware.setBeautyEnabled(beauty);
        }
    }

    @Override
    public int getCameraWidth() {
        return hardware == null ? 0 : hardware.getCameraWidth();
    }

    @Override
    public int getCameraHeight() {
        return hardware == null ? 0 : hardware.getCameraHeight();
    }

    @Override
    public float getAverageFps() {
        return hardware == null ? 0 : hardware.getAverageFps();
    }

    @Override
    public long getNetworkBytes() {
        return hardware == null ? 0 : hardware.getNetworkBytes();
    }

    @Override
    public int getEncodeBitrate() {
        return hardware == null ? 0 : hardware.getEncodeBitrate();
    }

    @Override
    public boolean isStreaming() {
        return (null != hardware) ? hardware.isStreaming() : false;
    }

    @Override
    public boolean isFrontCamera() {
        // Reads the static CameraSharedData value set in init, not the instance field.
        return CameraSharedData.isFrontCamera;
    }

    @Override
    public int getPreviewFps() {
        return hardware == null ? 0 : hardware.getPreviewFps();
    }

    @Override
    public String getStreamUrl() {
        return hardware == null ? "" : hardware.getStreamUrl();
    }

    @Override
    public KSYStreamerConfig getConfig() {
        return config;
    }

    @Override
    public MediaStats getMediaInfo() {
        // Needs init, because hardware is not null-checked here.
        return hardware.getMediaInfo();
    }

    @Override
    public void resume() {
        if (hardware != null) {
            hardware.resume();
        }
    }

    @Override
    public void pause() {
        if (hardware != null) {
            hardware.pause();
        }
    }


    @Override
    public void play() {
        // Starts the player directly without waiting for preparation. Does nothing if no player
        // was set.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }


    /**
     * Field initialisers run before the constructor body, so this listener exists before
     * setMediaPlayer can install it.
     */
    private IMediaPlayer.OnPreparedListener preparedListener = new PlayerPreparedListener(this);

    @Override
    public int getPreviewWidth() {
        return hardware != null ? hardware.getPreviewWidth() : 0;
    }
}
