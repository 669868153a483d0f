/*
 * Stand-in for the Ksyun media player SDK (com.ksyun.media.player.KSYMediaPlayer). It decodes
 * nothing: it keeps the data source, surface, options and raw buffers it is given, and reports
 * prepared, rendering start, seek complete and stop through the listeners the app registers, on
 * the main looper as the real player does. Counters report what it has seen (zero bytes).
 */
package com.ksyun.media.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KSYMediaPlayer implements IMediaPlayer {
    /**
     * Unlike the Ksyun player, which plays the stream, fires completion and error callbacks and
     * fills added raw buffers with frames, this stub never calls the completion, error or raw-data
     * listeners, and only stores the values given to setOption, setBufferTimeMax,
     * setScreenOnWhilePlaying and setLogEnabled. Its position is a clock. After start, the
     * position grows by elapsed uptime from the last seek or pause, whether or not any stream
     * exists: a seek to 500 followed by 1.5 s of playing reads 2000. Rendering start is reported
     * once until reset, and only if still playing when the posted message runs.
     */
    private static final String VERSION = "stand-in-1.0";
    /** Frame size reported once prepared; the stand-in has no stream to read it from. */
    private static final int DEFAULT_WIDTH = 640;
    private static final int DEFAULT_HEIGHT = 360;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> options = new HashMap<>();
    private final List<byte[]> rawBuffers = new ArrayList<>();

    private String dataSource;
    private Surface surface;
    private SurfaceHolder display;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private boolean renderingReported;
    private boolean logEnabled;
    private boolean screenOnWhilePlaying;
    private float bufferTimeMax;
    private long position;
    private long playStartedAt;
    private int videoWidth;
    private int videoHeight;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnLogEventListener onLogEventListener;
    private OnVideoRawDataListener videoRawDataListener;

    private KSYMediaPlayer(Builder builder) {
        this.context = builder.context;
    }

    public static String getVersion() {
        return VERSION;
    }

    @Override
    public void setDataSource(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("empty data source");
        }
        dataSource = path;
    }

    @Override
    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("prepareAsync before setDataSource");
        }
        final String source = dataSource;
        handler.post(() -> {
            // A reset or a new source since the call drops this prepare.
            if (released || !source.equals(dataSource)) {
                return;
            }
            prepared = true;
            videoWidth = DEFAULT_WIDTH;
            videoHeight = DEFAULT_HEIGHT;
            log("onPrepared");
            if (onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(this, videoWidth, videoHeight, 1, 1);
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        playStartedAt = SystemClock.uptimeMillis();
        log("playing");
        if (!renderingReported) {
            renderingReported = true;
            handler.post(() -> {
                if (playing && onInfoListener != null) {
                    onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    onInfoListener.onInfo(this, MEDIA_INFO_AUDIO_RENDERING_START, 0);
                }
            });
        }
    }

    @Override
    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
        }
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
        log("onPlayEnd");
    }

    @Override
    public void reset() {
        playing = false;
        prepared = false;
        renderingReported = false;
        dataSource = null;
        position = 0;
        videoWidth = 0;
        videoHeight = 0;
        rawBuffers.clear();
    }

    @Override
    public void release() {
        reset();
        released = true;
        surface = null;
        display = null;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void seekTo(long msec) {
        position = msec < 0 ? 0 : msec;
        if (playing) {
            playStartedAt = SystemClock.uptimeMillis();
        }
        handler.post(() -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    /** A live source has no length; the stand-in reads none from a file either. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? position + SystemClock.uptimeMillis() - playStartedAt : position;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setDisplay(SurfaceHolder holder) {
        this.display = holder;
        this.surface = holder != null ? holder.getSurface() : null;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setBufferTimeMax(float seconds) {
        bufferTimeMax = seconds;
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void addVideoRawBuffer(byte[] buffer) {
        rawBuffers.add(buffer);
    }

    public void setVideoRawDataListener(OnVideoRawDataListener listener) {
        videoRawDataListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnLogEventListener(OnLogEventListener listener) {
        onLogEventListener = listener;
    }

    /** No frame is decoded, so there is no picture to hand back. */
    public Bitmap getScreenShot() {
        return null;
    }

    public Bundle getMediaMeta() {
        if (!prepared) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(KSYMediaMeta.HTTP_CONNECT_TIME, 0);
        bundle.putInt(KSYMediaMeta.HTTP_FIRST_DATA_TIME, 0);
        bundle.putInt(KSYMediaMeta.ANALYZE_DNS_TIME, 0);
        return bundle;
    }

    public String getServerAddress() {
        if (dataSource == null) {
            return null;
        }
        return Uri.parse(dataSource).getHost();
    }

    public String getLocalDnsIP() {
        return "";
    }

    public String getClientIP() {
        return "";
    }

    public float getVideoDecodeFramesPerSecond() {
        return 0f;
    }

    public float getVideoOutputFramesPerSecond() {
        return 0f;
    }

    public long getDownloadDataSize() {
        return 0L;
    }

    public long getDecodedDataSize() {
        return 0L;
    }

    public long getAudioCachedBytes() {
        return 0L;
    }

    public long getAudioCachedDuration() {
        return 0L;
    }

    public long getVideoCachedBytes() {
        return 0L;
    }

    public long getVideoCachedDuration() {
        return 0L;
    }

    public int bufferEmptyCount() {
        return 0;
    }

    public float bufferEmptyDuration() {
        return 0f;
    }

    /**
     * The play record the log listener gets at each step (prepared, playing, ended), as JSON.
     * setLogEnabled governs the SDK's console output, which the stand-in has none of.
     */
    private void log(String event) {
        if (onLogEventListener == null) {
            return;
        }
        JSONObject record = new JSONObject();
        try {
            record.put("type", event).put("url", dataSource).put("serverIp", getServerAddress())
                    .put("date", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        onLogEventListener.onLogEvent(this, record.toString());
    }

    /** Receives decoded frames in the raw buffers added with addVideoRawBuffer. */
    public interface OnVideoRawDataListener {
        void onVideoRawDataAvailable(IMediaPlayer mp, byte[] buffer, int size, int width, int height, long pts);
    }

    /** Receives decoded frames as a texture. */
    public interface OnVideoTextureListener {
        void onVideoTextureAvailable(IMediaPlayer mp, SurfaceTexture surfaceTexture, int flags);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public KSYMediaPlayer build() {
            return new KSYMediaPlayer(this);
        }
    }
}
