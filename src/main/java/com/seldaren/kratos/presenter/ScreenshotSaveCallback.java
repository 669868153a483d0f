package com.seldaren.kratos.presenter;

import com.seldaren.kratos.util.FileUtils;

/**
 * After a save, the filename reported by FileUtils is shown through the bound presenter as a chat
 * message.
 */
final class ScreenshotSaveCallback implements FileUtils.SaveCallback {
    private final LiveFragmentPresenter presenter;

    private ScreenshotSaveCallback(final LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static FileUtils.SaveCallback create(final LiveFragmentPresenter presenter) {
        return new ScreenshotSaveCallback(presenter);
    }

    private static FileUtils.SaveCallback newInstance(final LiveFragmentPresenter presenter) {
        return new ScreenshotSaveCallback(presenter);
    }

    @Override
    public void onSaved(final String filename) {
        presenter.showChatMessage(filename);
    }
}
