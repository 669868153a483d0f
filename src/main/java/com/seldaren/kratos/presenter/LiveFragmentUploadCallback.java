/*
 * Upload callback that, when an upload succeeds and the fragment's view is still attached, resets
 * the room image and then sets it to an address built from the returned key. Failures are ignored.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.UploadCallback;
import com.seldaren.kratos.data.api.UploadError;

class LiveFragmentUploadCallback implements UploadCallback<String> {
    final LiveFragmentUploadSubscriber subscriber;

    LiveFragmentUploadCallback(LiveFragmentUploadSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(String key) {
        if (this.subscriber.presenter.getView() != null) {
            DataClient.resetRoomImage(this.subscriber.presenter.roomId);
            // A fixed prefix plus the returned key forms the new image address; the reset call
            // comes first.
            DataClient.updateRoomImage(this.subscriber.presenter.roomId, "https://cdn.example/" + key);
        }
    }

    @Override
    public void onFailure(UploadError error) {
    }

}
