/*
 * Pairs two final ints, errorCode and buyType, set once by the constructor; neither value is
 * checked or mapped here.
 */
package com.seldaren.kratos.event;

public class WechatPayEvent {
    private final int errorCode;
    private final int buyType;

    public WechatPayEvent(int errorCode, int buyType) {
        this.errorCode = errorCode;
        this.buyType = buyType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getBuyType() {
        return buyType;
    }
}
