/*
 * Stand-in for QQ's SDK (com.tencent.tauth.UiError): an error answer, with a code, a message and
 * details.
 */
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int code, String message, String detail) {
        this.errorCode = code;
        this.errorMessage = message;
        this.errorDetail = detail;
    }
}
