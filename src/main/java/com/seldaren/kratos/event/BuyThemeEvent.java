/*
 * Holds only the int id of the theme, fixed at construction.
 */
package com.seldaren.kratos.event;

/**
 * A theme was bought.
 */
public class BuyThemeEvent {
    private final int themeId;

    public BuyThemeEvent(int themeId) {
        this.themeId = themeId;
    }

    public int getThemeId() {
        return themeId;
    }
}
