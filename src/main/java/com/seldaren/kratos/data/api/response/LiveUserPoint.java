/*
 * Mutable, serializable holder of playback figures and endpoint strings. Callers fill it field by
 * field through setters and read it back through matching getters. Nothing ties the fields
 * together or checks them.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class LiveUserPoint implements Serializable {

    /**
     * Address strings are stored as given, with no format check, so any text or null is kept.
     */
    private String localDnsIp;
    private String clientIp;
    /**
     * Numeric values keep Java defaults until set. An unset float reads 0.0, which looks the same
     * as a measured zero.
     */
    private float bitrate;
    /**
     * The underscore spelling carries over into the accessor names (getBody_type, setNet_des). Any
     * code that matches property names by reflection sees these exact spellings.
     */
    private String body_type;
    /**
     * This is the only int counter. The setters clamp nothing, so negative counts pass through
     * unchanged.
     */
    private int bufferEmptyCount;
    private float bufferEmptyDuration;
    /**
     * Held as a long with no conversion in this class. Callers must agree on its unit themselves.
     */
    private long date;
    private float decodeFramesPerSecond;
    private float firstTime;
    private String net_des;
    private String net_type;
    private float outputFramesPerSecond;
    private String play_stat;
    private String serverIp;
    private String stream_type;
    private String url;

    public String getLocalDnsIp() {
        return localDnsIp;
    }

    public void setLocalDnsIp(String localDnsIp) {
        this.localDnsIp = localDnsIp;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public float getBitrate() {
        return bitrate;
    }

    public void setBitrate(float bitrate) {
        this.bitrate = bitrate;
    }

    public String getBody_type() {
        return body_type;
    }

    public void setBody_type(String body_type) {
        this.body_type = body_type;
    }

    public int getBufferEmptyCount() {
        return bufferEmptyCount;
    }

    public void setBufferEmptyCount(int bufferEmptyCount) {
        this.bufferEmptyCount = bufferEmptyCount;
    }

    public float getBufferEmptyDuration() {
        return bufferEmptyDuration;
    }

    public void setBufferEmptyDuration(float bufferEmptyDuration) {
        this.bufferEmptyDuration = bufferEmptyDuration;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public float getDecodeFramesPerSecond() {
        return decodeFramesPerSecond;
    }

    public void setDecodeFramesPerSecond(float decodeFramesPerSecond) {
        this.decodeFramesPerSecond = decodeFramesPerSecond;
    }

    public float getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(float firstTime) {
        this.firstTime = firstTime;
    }

    public String getNet_des() {
        return net_des;
    }

    public void setNet_des(String net_des) {
        this.net_des = net_des;
    }

    public String getNet_type() {
        return net_type;
    }

    public void setNet_type(String net_type) {
        this.net_type = net_type;
    }

    public float getOutputFramesPerSecond() {
        return outputFramesPerSecond;
    }

    public void setOutputFramesPerSecond(float outputFramesPerSecond) {
        this.outputFramesPerSecond = outputFramesPerSecond;
    }

    public String getPlay_stat() {
        return play_stat;
    }

    public void setPlay_stat(String play_stat) {
        this.play_stat = play_stat;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
