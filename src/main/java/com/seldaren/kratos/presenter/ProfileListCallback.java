/*
 * LocalPhotoLoader directory listener that passes the loaded directory list to the presenter's
 * onPhotoDirectoriesLoaded.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.util.LocalPhotoLoader.DirectoryListener;

import java.util.List;

final class ProfileListCallback
implements
DirectoryListener {
    
    private final ChatPresenter presenter;
    
    private ProfileListCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static DirectoryListener create(ChatPresenter presenter) {
        return new ProfileListCallback(presenter);
    }
    
    @Override
    public void onDirectoriesLoaded(List directories) {
        // The raw List is passed as it is, with no copy or type check, so its element types are
        // left to the receiver.
        presenter.onPhotoDirectoriesLoaded(directories);
    }
}
