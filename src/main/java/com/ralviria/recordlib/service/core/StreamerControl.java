/*
 * Declares the control surface of a streamer: audio parameters, capture and preview control,
 * watermarks, filters, image adjustments, listeners, an optional media player, recording start and
 * stop, and statistics. The interface fixes no call order itself. In HardwareStreamer, init must
 * come first for most calls to take effect, and start and stop calls are throttled and queued.
 */
package com.ralviria.recordlib.service.core;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.ralviria.recordlib.service.hardware.ksyfilter.KSYImageFilter;
import com.ralviria.recordlib.service.streamer.OnPreviewFrameListener;
import com.ralviria.recordlib.service.util.MediaStats;
import com.ralviria.recordlib.service.util.audio.OnAudioRawDataListener;
import com.ralviria.recordlib.service.util.audio.OnBgmMixerListener;
import com.ralviria.recordlib.service.util.audio.OnPipMixerListener;
import com.ksyun.media.player.KSYMediaPlayer;

/**
 * Used externally to control Streamer
 */
public interface StreamerControl {

    /**
     * Return record audio bitrate
     * @return audio bitrate
     */
    int getAudioBitrate();

    /**
     * Return audio buffer minimum size
     * @return audio buffer minimum size
     */
    int getAudioBufferMinSize();

    /**
     * Return audio sample rate
     * @return Audio sample rate
     */
    int getAudioSampleRate();

    /**
     * In HardwareStreamer this needs init to have run.
     */
    void startCapture();

    /**
     * set zoom level
     * @param level level
     */
    void setZoomLevel(float level);

    /**
     * Watermark for push stream
     * @param bmp bmp
     */
    void setWatermark(Bitmap bmp);

    /**
     * HardwareStreamer forwards the four floats to the core in this order as x, y, w and h.
     */
    void setWatermark(Bitmap bmp, float alpha, float pinX, float pinY, float zoom);

    public void setPreviewDisplay(GLSurfaceView display);

    /**
     * Builds the core in HardwareStreamer, so it must precede most other calls.
     */
    public void init(KSYStreamerConfig config);

    public void setFilter(KSYImageFilter filter);

    public void setFilter(KSYImageFilter filter, int slot);

    public void setPreviewFrameListener(OnPreviewFrameListener previewFrameListener);

    public void setAudioRawDataListener(OnAudioRawDataListener listener);

    public void setBgmMixer(OnBgmMixerListener listener);

    public void setPipMixer(OnPipMixerListener listener);

    public void setMediaPlayer(KSYMediaPlayer mediaPlayer);

    /**
     * Writes the URL into the config, which needs init in HardwareStreamer.
     */
    @Deprecated
    public void setUrl(String url);

    /**
     * The url is decoded as a file path first, then as an asset path.
     */
    public void addWatermark(String url,float alpha, float pinX, float pinY, float zoom, float angle);

    /**
     * Returns whether a stop was queued. force skips both the one-second throttle and the
     * recording check.
     */
    public boolean stopThrottled(boolean force);

    public void setBrightness(float brightness);

    public void setAudioBitrate(int bitrate);

    /**
     * Forwarded to the core as x, y, w and h, like setWatermark.
     */
    public void setPreviewWatermark(Bitmap bmp, float alpha, float pinX, float pinY, float zoom);

    public void startPlayer(String url);

    /**
     * Returns true when a start was queued. If recording is already on, it tries a stop instead
     * and returns false.
     */
    public boolean startRecording();

    public void setContrast(float contrast);

    public void setAudioChannels(int count);

    /**
     * A no-op in HardwareStreamer, as is setReservedB.
     */
    public void setReservedA(boolean isReserved);

    public void stopCapture();

    public boolean setFlashOn(boolean on);

    public void setSharpness(float sharpness);

    public void setVideoRotation(int rotate);

    public void startPreview();

    public void setHue(float hue);

    public void setPreviewMirror(boolean mirror);

    public void stopPreview();

    public void setFlip(boolean flip);

    public void setSaturation(float saturation);

    /**
     * After this, HardwareStreamer's executor accepts no more tasks.
     */
    public void release();

    public void setGamma(float gamma);

    public void setFrontMirror(boolean mirror);

    public long getRecordedTimeMs();

    public void setSmoothness(float smoothness);

    public void setReservedB(boolean isReserved);

    public int getVideoFps();

    public void setAutoFocus(boolean auto);

    public int getDroppedFrames();

    public void setNoiseReduction(boolean noiseReduction);

    public int getEncodedFrames();

    public void setBeautyEnabled(boolean beauty);

    public int getCameraWidth();

    public int getCameraHeight();

    public float getAverageFps();

    public long getNetworkBytes();

    public int getEncodeBitrate();

    public boolean isStreaming();

    public boolean isFrontCamera();

    public int getPreviewFps();

    public String getStreamUrl();

    public KSYStreamerConfig getConfig();

    public MediaStats getMediaInfo();

    public void resume();

    public void pause();

    /**
     * Returns 0 before init.
     */
    int getPreviewWidth();
}
