/*
 * Immutable pair of an int screen setting and a GameAction. Both are set in the constructor, and
 * the action reference is kept without a null check.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.game.GameAction;

public class InitHundredScreenEvent {
    private final int screenSetting;
    private final GameAction action;

    public InitHundredScreenEvent(int screenSetting, GameAction action) {
        this.screenSetting = screenSetting;
        this.action = action;
    }

    public int getScreenSetting() {
        return screenSetting;
    }

    public GameAction getAction() {
        return action;
    }
}
