/*
 * Singleton success callback for the splash list request: onSuccess casts the fetched payload to a
 * raw List and stores it with AppPrefs.setSplashEntities. SplashPresenter.showNextSplash reads
 * splash entries from AppPrefs.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.cache.AppPrefs;

import java.util.List;

final class SplashListConsumer implements SuccessCallback {
    private SplashListConsumer() {
    }

    private static final SplashListConsumer INSTANCE = new SplashListConsumer();

    public static SuccessCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSuccess(Object data) {
        AppPrefs.setSplashEntities((List) data);
    }
}
