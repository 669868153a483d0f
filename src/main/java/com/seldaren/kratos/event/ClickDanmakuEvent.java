/*
 * Pairs a user id and a text, both kept as Strings exactly as passed in and returned unchanged.
 */
package com.seldaren.kratos.event;

public class ClickDanmakuEvent {
    private final String userId;
    private final String text;

    public ClickDanmakuEvent(String userId, String text) {
        this.userId = userId;
        this.text = text;
    }

    public String getUserId() {
        return userId;
    }

    public String getText() {
        return text;
    }
}
