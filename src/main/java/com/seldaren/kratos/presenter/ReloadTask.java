/*
 * Runnable that captures a presenter and a list and, when run, passes both to the static
 * PrivateLiveSettingPresenter.reloadItems. The reload therefore happens when the holder runs it,
 * not when the task is made.
 */
package com.seldaren.kratos.presenter;

import java.util.List;

final class ReloadTask implements Runnable {
    private final List items;
    private final PrivateLiveSettingPresenter presenter;

    private ReloadTask(PrivateLiveSettingPresenter privateLiveSettingPresenter, List list) {
        this.presenter = privateLiveSettingPresenter;
        this.items = list;
    }

    public static Runnable of(PrivateLiveSettingPresenter privateLiveSettingPresenter, List list) {
        return new ReloadTask(privateLiveSettingPresenter, list);
    }

    private static Runnable create(PrivateLiveSettingPresenter privateLiveSettingPresenter, List list) {
        return new ReloadTask(privateLiveSettingPresenter, list);
    }

    @Override
    public void run() {
        // The same presenter and list reference are used on each run, so a change to the list
        // before run is seen by reloadItems.
        PrivateLiveSettingPresenter.reloadItems(this.presenter, this.items);
    }
}
