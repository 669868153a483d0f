/*
 * Holds the push settings in a mutable object that only the nested Builder creates, since the
 * constructor is private. The builder fills one working instance, and build copies every field
 * into a new config, so each result is independent of the builder and of the others. Only URL,
 * sample rate and front mirror have public setters, which lets the streaming side change them on a
 * built object. The defaults are 44100 Hz, 15 fps, 48 kbit/s audio, software encoding, and zero
 * for the video bitrates and the resolution index.
 */
package com.ralviria.recordlib.service.core;

/**
 * Push settings: URL, camera, orientation, frame rate, audio and video bitrates, resolution index
 * (0: 360p, 1: 480p, 2: 540p, 3: 720p) and encoder. Built with Builder; the streamer may change
 * the URL, sample rate and front mirror later.
 */
public class KSYStreamerConfig {

    public enum ENCODE_METHOD {
        SOFTWARE,
        HARDWARE
    }

    /**
     * The builder has no URL setter, so a built config starts with a null URL and receives it
     * through setUrl.
     */
    private String url;
    private int sampleAudioRateInHz = 44100;
    private boolean defaultFront;
    private boolean defaultLandscape;
    private int frameRate = 15;
    private int audioBitrate = 48;
    private boolean autoAdjustBitrate;
    private boolean frontCameraMirror;
    private ENCODE_METHOD encodeMethod = ENCODE_METHOD.SOFTWARE;
    /**
     * The minimum, maximum and initial video bitrates all default to 0, and nothing here checks
     * that minimum ≤ initial ≤ maximum.
     */
    private int maxAverageVideoBitrate;
    private int minAverageVideoBitrate;
    private int initAverageVideoBitrate;
    /**
     * Left unset, it stays 0, the 360p index.
     */
    private int videoResolution;

    /**
     * Private, so configs come only from Builder.build and the Builder's own working instance.
     */
    private KSYStreamerConfig() {
    }

    public String getUrl() {
        return url;
    }

    /**
     * Changes this object in place. The streamer and the core hold the same instance, so the next
     * start reads the new URL.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public int getSampleAudioRateInHz() {
        return sampleAudioRateInHz;
    }

    /**
     * The core reads this each time it opens the microphone, so a change takes effect from the
     * next push.
     */
    public void setSampleAudioRateInHz(int sampleAudioRateInHz) {
        this.sampleAudioRateInHz = sampleAudioRateInHz;
    }

    public boolean getDefaultFront() {
        return defaultFront;
    }

    public int getFrameRate() {
        return frameRate;
    }

    /** Audio bitrate in kbit/s. */
    public int getAudioBitrate() {
        return audioBitrate;
    }

    public boolean isFrontCameraMirror() {
        return frontCameraMirror;
    }

    /**
     * The core copies this value when it takes the config, so a later change reaches it only
     * through another updateConfig.
     */
    public void setFrontCameraMirror(boolean frontCameraMirror) {
        this.frontCameraMirror = frontCameraMirror;
    }

    /** The video bitrate the push starts at, in kbit/s. */
    public int getInitAverageVideoBitrate() {
        return initAverageVideoBitrate;
    }

    public boolean getDefaultLandscape() {
        return defaultLandscape;
    }

    public boolean isAutoAdjustBitrate() {
        return autoAdjustBitrate;
    }

    public ENCODE_METHOD getEncodeMethod() {
        return encodeMethod;
    }

    /** The highest average video bitrate, in kbit/s. */
    public int getMaxAverageVideoBitrate() {
        return maxAverageVideoBitrate;
    }

    /** The lowest average video bitrate, in kbit/s. */
    public int getMinAverageVideoBitrate() {
        return minAverageVideoBitrate;
    }

    /** Resolution index: 0: 360p, 1: 480p, 2: 540p, 3: 720p. */
    public int getVideoResolution() {
        return videoResolution;
    }

    public static class Builder {
        /**
         * The working instance that every setter writes into; it is never handed out.
         */
        private final KSYStreamerConfig config = new KSYStreamerConfig();

        /**
         * No range check is made here; the value reaches AudioRecord as given when the push
         * starts.
         */
        public Builder setSampleAudioRateInHz(int rate) {
            config.sampleAudioRateInHz = rate;
            return this;
        }

        public Builder setDefaultFront(boolean front) {
            config.defaultFront = front;
            return this;
        }

        public Builder setDefaultLandscape(boolean landscape) {
            config.defaultLandscape = landscape;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            config.frameRate = frameRate;
            return this;
        }

        public Builder setAudioBitrate(int bitrate) {
            config.audioBitrate = bitrate;
            return this;
        }

        public Builder setAutoAdjustBitrate(boolean auto) {
            config.autoAdjustBitrate = auto;
            return this;
        }

        public Builder setFrontCameraMirror(boolean mirror) {
            config.frontCameraMirror = mirror;
            return this;
        }

        public Builder setEncodeMethod(ENCODE_METHOD method) {
            config.encodeMethod = method;
            return this;
        }

        public Builder setMaxAverageVideoBitrate(int bitrate) {
            config.maxAverageVideoBitrate = bitrate;
            return this;
        }

        public Builder setMinAverageVideoBitrate(int bitrate) {
            config.minAverageVideoBitrate = bitrate;
            return this;
        }

        public Builder setInitAverageVideoBitrate(int bitrate) {
            config.initAverageVideoBitrate = bitrate;
            return this;
        }

        /**
         * Expected to be 0 to 3, matching the index table; it isn't checked.
         */
        public Builder setVideoResolution(int resolution) {
            config.videoResolution = resolution;
            return this;
        }

        /** Each build returns a separate copy, so later builder changes don't reach it. */
        public KSYStreamerConfig build() {
            // Every field must be listed here. A field added to the class but not copied would
            // keep its default in every built config.
            KSYStreamerConfig copy = new KSYStreamerConfig();
            // Always null, since the builder has no URL setter.
            copy.url = config.url;
            copy.sampleAudioRateInHz = config.sampleAudioRateInHz;
            copy.defaultFront = config.defaultFront;
            copy.defaultLandscape = config.defaultLandscape;
            copy.frameRate = config.frameRate;
            copy.audioBitrate = config.audioBitrate;
            copy.autoAdjustBitrate = config.autoAdjustBitrate;
            copy.frontCameraMirror = config.frontCameraMirror;
            copy.encodeMethod = config.encodeMethod;
            copy.maxAverageVideoBitrate = config.maxAverageVideoBitrate;
            copy.minAverageVideoBitrate = config.minAverageVideoBitrate;
            copy.initAverageVideoBitrate = config.initAverageVideoBitrate;
            copy.videoResolution = config.videoResolution;
            return copy;
        }
    }
}
