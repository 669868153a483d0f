/*
 * Holds one text value, content, exposed only through a getter.
 */
package com.seldaren.kratos.data.api.response;

/**
 * The server's float window ("float"): its text.
 */
public class FloatWindowResponse {
    String content;

    public String getContent() {
        return content;
    }
}
