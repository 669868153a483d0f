/*
 * Rx subscriber that takes each emitted key, fetches an upload token, and uploads the file under
 * that key with a LiveFragmentUploadCallback that updates the room image. Completion, errors and
 * token failures are ignored, and nothing starts if the presenter's view is detached.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;

import rx.Subscriber;

class LiveFragmentUploadSubscriber extends Subscriber<String> {
    final LiveFragmentPresenter presenter;

    LiveFragmentUploadSubscriber(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(String s) {
        handleUrl(s);
    }

    public void handleUrl(String key) {
        if (presenter.getView() != null) {
            // The token must come first because uploadFile needs it; the lambda keeps the key for
            // that later call.
            DataClient.getUploadToken(token -> uploadPicture(key, token), LiveFragmentUploadSubscriber::ignoreFailure);
        }


    }

    final void uploadPicture(String key, String token) {
        DataClient.uploadFile(key, token, new LiveFragmentUploadCallback(this));
    }

    static void ignoreFailure(DataClient.Code code, String msg, String data) {

    }

}
