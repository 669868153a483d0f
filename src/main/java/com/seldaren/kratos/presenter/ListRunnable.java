/*
 * Runnable that holds a list and defers the call to PrivateLiveSettingPresenter.processList on it
 * until run is invoked.
 */
package com.seldaren.kratos.presenter;

import java.util.List;

final class ListRunnable implements Runnable {
    private final List list;

    private ListRunnable(List list) {
        this.list = list;
    }

    public static Runnable of(List list) {
        return new ListRunnable(list);
    }

    private static Runnable create(List list) {
        return new ListRunnable(list);
    }

    @Override
    public void run() {
        PrivateLiveSettingPresenter.processList(this.list);
    }
}
