/*
 * Declares a contract with no state of its own: callers trigger playback, adjust mute and bitrate,
 * and attach a listener that then receives StreamerListener status callbacks.
 */
package com.ralviria.recordlib.service.streamer;

/**
 * What a streamer does beside its StreamerControl: play the media player it was given, and take
 * mute, video bitrate and status listener settings while it pushes.
 */
public interface StreamerInterface {
    void play();

    void setMuted(boolean muted);

    void setVideoBitrate(int videoBitrate);

    void setStreamerListener(StreamerListener streamerListener);
}
