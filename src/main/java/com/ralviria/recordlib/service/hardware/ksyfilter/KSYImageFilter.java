/*
 * Wraps one filter type code in an object; the code is fixed when the filter is built and is only
 * stored.
 */
package com.ralviria.recordlib.service.hardware.ksyfilter;

/**
 * An image filter the core applies to camera frames, named by its filter type (for example the
 * beauty filter type that KSYStreamer.setBeautyFilter takes).
 */
public class KSYImageFilter {
    private final int type;

    public KSYImageFilter(int type) {
        this.type = type;
    }
}
