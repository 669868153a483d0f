/*
 * Runnable that captures a presenter and a name. When it runs, it passes both to the static
 * PrivateLiveSettingPresenter.handleName, so the work happens whenever the holder chooses to run
 * it, not at creation.
 */
package com.seldaren.kratos.presenter;

final class NameRunnable implements Runnable {

    private final String name;

    private final PrivateLiveSettingPresenter presenter;

    private NameRunnable(PrivateLiveSettingPresenter privateLiveSettingPresenter, String str) {
        this.presenter = privateLiveSettingPresenter;
        this.name = str;
    }

    public static Runnable of(PrivateLiveSettingPresenter privateLiveSettingPresenter, String str) {
        return new NameRunnable(privateLiveSettingPresenter, str);
    }

    private static Runnable create(PrivateLiveSettingPresenter privateLiveSettingPresenter, String str) {
        return new NameRunnable(privateLiveSettingPresenter, str);
    }

    @Override
    public void run() {
        // The same presenter and name are used on every run, since both fields are final.
        PrivateLiveSettingPresenter.handleName(this.presenter, this.name);
    }
}
