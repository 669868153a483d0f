package com.seldaren.kratos.event;

public class ClickDanmakuEvent {
    private final int userId;
    private final String text;

    public ClickDanmakuEvent(int userId, String text) {
        this.userId = userId;
        this.text = text;
    }

    public int getUserId() {
        return userId;
    }

    public String getText() {
        return text;
    }
}
