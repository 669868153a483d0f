/*
 * Rotates through a cached list of splash entries. Each showNextSplash call advances a stored
 * index, shows the entry at that index, and only then requests a fresh list, whose success handler
 * stores it in AppPrefs. A call therefore displays entries read before its own fetch starts. With
 * no cached entries the splash view is hidden instead.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.SplashResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.SplashView;

import java.util.List;

public class SplashPresenter extends BasePresenter<SplashView> {

    public void showNextSplash() {
        try {
            List<SplashResponse> splashEntities = AppPrefs.getSplashEntities();

            if (splashEntities != null && !splashEntities.isEmpty()) {
                int splashIndex = AppPrefs.getSplashIndex();
                int nextIndex;
                // The index wraps around. With 3 entries, a stored 0 or 1 becomes 1 or 2, and a
                // stored 2 becomes 0. A stored index past the end also resets to 0.
                if (splashIndex < (splashEntities.size() - 1)) {
                    nextIndex = splashIndex + 1;
                } else {
                    nextIndex = 0;
                }

                SplashResponse target = splashEntities.get(nextIndex);
                //备用 set 之后可以get
                AppPrefs.setSplashIndex(nextIndex);

                if (getView() != null) {
                    getView().showSplash(target);
                }
            } else {
                if (SplashPresenter.this.getView() != null) {
                    SplashPresenter.this.getView().setSplashVisible(false);
                }
            }

            /**
             *
             *  {@link DataClient#fetchSplashList(SuccessCallback, ApiResultCallback)}
             *  ||
             *  {@link SplashListConsumer#onSuccess}
             *  ||
             *  {@link SplashErrorHandler#onResult}
             *
             */
            DataClient.fetchSplashList(SplashListConsumer.getInstance(), SplashErrorHandler.getInstance());
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from any step is printed and swallowed, and steps after
            // the throw, including the fetch, are skipped.
            e.printStackTrace();
        }
    }

    // Results of the splash list request are not handled here.
    static void handleSplashList(DataClient.Code state, String message, List data) {
    }
}
