/*
 * Adapts a LiveFragmentPresenter to LocalPhotoLoader.ScreenshotListener. Each title reported
 * through onScreenshotFound is passed unchanged to the presenter's showSystemMessage.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.util.LocalPhotoLoader;

final class TextCallbackHandler implements LocalPhotoLoader.ScreenshotListener {
    private final LiveFragmentPresenter presenter;

    private TextCallbackHandler(final LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static LocalPhotoLoader.ScreenshotListener create(final LiveFragmentPresenter presenter) {
        return new TextCallbackHandler(presenter);
    }

    private static LocalPhotoLoader.ScreenshotListener newInstance(final LiveFragmentPresenter presenter) {
        return new TextCallbackHandler(presenter);
    }

    @Override
    public void onScreenshotFound(String title) {
        // The title is not checked or reformatted here, so null or empty titles reach the
        // presenter as they are.
        presenter.showSystemMessage(title);
    }
}
