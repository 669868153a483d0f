/*
 * Enumerates the supported dimension values 360, 480, 540 and 720 and maps raw numbers back to
 * constants.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;

/**
 * 视频直播分辨率
 */

public enum LiveVideoResolution {

    VIDEO_360P(360), VIDEO_480P(480), VIDEO_540P(540), VIDEO_720P(720);

    public int getDimension() {
        return dimension;
    }

    private int dimension;

    LiveVideoResolution(int dimension) {
        this.dimension = dimension;
    }

    /**
     * Compares the private field directly. Any unmatched number falls back to VIDEO_360P, so 1080
     * or 0 returns VIDEO_360P rather than null.
     */
    public static LiveVideoResolution dimensionNumOf(int dimension) {
        return Stream.of(values())
                .filter(resolution -> resolution.dimension == dimension)
                .findFirst()
                .orElseGet(() -> VIDEO_360P);
    }
}
