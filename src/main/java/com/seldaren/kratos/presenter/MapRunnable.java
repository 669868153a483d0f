/*
 * Runnable that holds a map and defers the call to PrivateLiveSettingPresenter.processMap on it
 * until run is invoked.
 */
package com.seldaren.kratos.presenter;

import java.util.Map;

final class MapRunnable implements Runnable {
    private final Map map;

    private MapRunnable(Map map) {
        this.map = map;
    }

    public static Runnable of(Map map) {
        return new MapRunnable(map);
    }

    private static Runnable create(Map map) {
        return new MapRunnable(map);
    }

    @Override
    public void run() {
        PrivateLiveSettingPresenter.processMap(this.map);
    }
}
