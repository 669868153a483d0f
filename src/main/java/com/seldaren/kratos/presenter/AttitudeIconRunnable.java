/*
 * Defers an icon download to whatever runs this Runnable: the name and icon captured at creation
 * go to MainTabPageActivityPresenter.downloadIconFile when run() is called, on that caller's
 * thread.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.AttitudeIcon;

final class AttitudeIconRunnable implements Runnable {
    private final String name;
    private final AttitudeIcon icon;

    private AttitudeIconRunnable(String name, AttitudeIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    public static Runnable create(String name, AttitudeIcon icon) {
        return new AttitudeIconRunnable(name, icon);
    }

    @Override
    public void run() {
        MainTabPageActivityPresenter.downloadIconFile(name, icon);
    }
}
