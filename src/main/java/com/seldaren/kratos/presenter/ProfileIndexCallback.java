/*
 * PhotoSelectManager progress listener that relays each reported index to the presenter's
 * onRecordProgress.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.chat.manager.PhotoSelectManager.ChatProgressListener;

final class ProfileIndexCallback
implements
ChatProgressListener {
    
    private final ChatPresenter presenter;
    
    private ProfileIndexCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static ChatProgressListener create(ChatPresenter presenter) {
        return new ProfileIndexCallback(presenter);
    }
    
    @Override
    public void onProgress(int index) {
        // The index goes through unchanged. No range check is done here.
        presenter.onRecordProgress(index);
    }
}
