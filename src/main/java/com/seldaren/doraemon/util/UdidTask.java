/*
 * Wraps a UDID in a Runnable whose run passes the stored value to UDIDUtils.handleUdid, so the
 * call can be posted to any executor or handler.
 */
package com.seldaren.doraemon.util;

/**
 * Runnable that hands the given UDID to {@link UDIDUtils}.
 */
final class UdidTask implements Runnable {

    private final String udid;

    private UdidTask(String udid) {
        this.udid = udid;
    }

    public static Runnable create(String udid) {
        return new UdidTask(udid);
    }

    private static Runnable of(String udid) {
        return new UdidTask(udid);
    }

    @Override
    public void run() {
        UDIDUtils.handleUdid(udid);
    }
}
