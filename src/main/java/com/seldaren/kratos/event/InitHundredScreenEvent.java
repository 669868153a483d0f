package com.seldaren.kratos.event;

public class InitHundredScreenEvent {
    private final int screenSetting;
    private final int action;

    public InitHundredScreenEvent(int screenSetting, int action) {
        this.screenSetting = screenSetting;
        this.action = action;
    }

    public int getScreenSetting() {
        return screenSetting;
    }

    public int getAction() {
        return action;
    }
}
