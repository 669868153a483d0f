/*
 * LocalPhotoLoader directory listener that sends the loaded directory list to the presenter's
 * onPhotoDirectoriesRefreshed.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.util.LocalPhotoLoader.DirectoryListener;

import java.util.List;

final class ProfileListCallbackB
implements
DirectoryListener {
    
    private final ChatPresenter presenter;
    
    private ProfileListCallbackB(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static DirectoryListener create(ChatPresenter presenter) {
        return new ProfileListCallbackB(presenter);
    }
    
    @Override
    public void onDirectoriesLoaded(List directories) {
        // The list is handed over uncopied and unchecked, as the raw type from the listener.
        presenter.onPhotoDirectoriesRefreshed(directories);
    }
}
