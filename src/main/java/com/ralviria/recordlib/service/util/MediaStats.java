/*
 * Serves as a plain mutable holder with public fields and no logic; whoever fills it sets each
 * field, and anything left unset stays zero or null.
 */
package com.ralviria.recordlib.service.util;

/**
 * A snapshot of the push: bytes sent, frames encoded and dropped, bitrate and frame rate, and the
 * connection timings.
 */
public class MediaStats {
    public long networkBytes;
    public int encodedFrames;
    public int droppedFrames;
    public int encodeBitrate;
    public float averageFps;
    public long recordedTimeMs;
    public String streamUrl;
    public String rtmpHostIp;
    public int dnsParseTime;
    public int connectTime;
}
