/*
 * Passes the media player's info callback, with its what and extra values, to the presenter's
 * onMediaInfo.
 */
package com.seldaren.kratos.presenter;

import com.ksyun.media.player.IMediaPlayer;

final class LivePresenterInfoListener implements IMediaPlayer.OnInfoListener {
    private final LiveActivityPresenter presenter;

    private LivePresenterInfoListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static IMediaPlayer.OnInfoListener create(LiveActivityPresenter presenter) {
        return new LivePresenterInfoListener(presenter);
    }

    @Override
    public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra) {
        // Whatever boolean onMediaInfo returns is handed back to the player as this callback's
        // result.
        return this.presenter.onMediaInfo(mediaPlayer, what, extra);
    }
}
