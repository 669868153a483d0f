/*
 * Adapts the data layer's untyped success callback to the settings presenter: onSuccess hands the
 * payload to onAppSoundLoaded on the presenter captured at creation.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class AppSoundListCallback implements SuccessCallback {
    private final SettingFragmentPresenter presenter;

    private AppSoundListCallback(SettingFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(SettingFragmentPresenter presenter) {
        return new AppSoundListCallback(presenter);
    }

    @Override
    public void onSuccess(Object data) {
        // The raw List cast throws ClassCastException for a non-List payload. A null payload
        // passes through to the presenter.
        presenter.onAppSoundLoaded((List) data);
    }
}
