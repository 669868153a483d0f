package com.seldaren.kratos.data.api.response;

import com.a.a.i;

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
     * Only 360, 480, 540 and 720 equal a constant's dimension. VIDEO_360P is the value the last
     * lambda supplies.
     */
    public static LiveVideoResolution dimensionNumOf(int dimension) {
        return i.a(values())
                .a(resolution -> resolution.dimension == dimension)
                .g()
                .a(() -> VIDEO_360P);
    }
}
