/*
 * Forwards the media player's error callback, with its what and extra codes, to the presenter's
 * onMediaError; create makes one listener per presenter.
 */
package com.seldaren.kratos.presenter;

import com.ksyun.media.player.IMediaPlayer;

final class LivePresenterErrorListener implements IMediaPlayer.OnErrorListener {
    private final LiveActivityPresenter presenter;

    private LivePresenterErrorListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static IMediaPlayer.OnErrorListener create(LiveActivityPresenter presenter) {
        return new LivePresenterErrorListener(presenter);
    }

    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        // The presenter's boolean goes back to the player unchanged.
        return this.presenter.onMediaError(mediaPlayer, what, extra);
    }
}
