package com.seldaren.kratos.presenter;

import com.seldaren.kratos.util.FileSaver;

/**
 * After a save, the filename reported by FileSaver is shown through the bound presenter as a chat
 * message.
 */
final class ScreenshotSaveCallback implements FileSaver.SaveCallback {
    private final LiveFragmentPresenter presenter;

    private ScreenshotSaveCallback(final LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static FileSaver.SaveCallback create(final LiveFragmentPresenter presenter) {
        return new ScreenshotSaveCallback(presenter);
    }

    private static FileSaver.SaveCallback newInstance(final LiveFragmentPresenter presenter) {
        return new ScreenshotSaveCallback(presenter);
    }

    @Override
    public void onSaved(final String filename) {
        presenter.showChatMessage(filename);
    }
}
