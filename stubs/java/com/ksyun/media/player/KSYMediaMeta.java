/*
 * Stand-in for the Ksyun media player SDK's stream metadata (com.ksyun.media.player.KSYMediaMeta):
 * reads the timings the stand-in player keeps in its meta bundle.
 */
package com.ksyun.media.player;

import android.os.Bundle;

public class KSYMediaMeta {
    static final String HTTP_CONNECT_TIME = "http_connect_time";
    static final String HTTP_FIRST_DATA_TIME = "http_first_data_time";
    static final String ANALYZE_DNS_TIME = "analyze_dns_time";

    public int mHttpConnectTime;
    public int mHttpFirstDataTime;
    public int mAnalyzeDnsTime;

    public static KSYMediaMeta parse(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        KSYMediaMeta meta = new KSYMediaMeta();
        meta.mHttpConnectTime = bundle.getInt(HTTP_CONNECT_TIME, -1);
        meta.mHttpFirstDataTime = bundle.getInt(HTTP_FIRST_DATA_TIME, -1);
        meta.mAnalyzeDnsTime = bundle.getInt(ANALYZE_DNS_TIME, -1);
        return meta;
    }
}
