/*
 * Holds an int errCode and a String code, both final; the constructor checks neither, so code may
 * be null.
 */
package com.seldaren.kratos.event;

public class WechatAuthResponseEvent {
    private final int errCode;
    private final String code;

    public WechatAuthResponseEvent(int errCode, String code) {
        this.errCode = errCode;
        this.code = code;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}
