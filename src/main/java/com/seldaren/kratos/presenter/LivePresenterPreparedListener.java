/*
 * Forwards the media player's prepared callback to the presenter's onMediaPrepared with the same
 * player, letting the presenter react once the player reports it is prepared; create binds one
 * presenter.
 */
package com.seldaren.kratos.presenter;

import com.ksyun.media.player.IMediaPlayer;

final class LivePresenterPreparedListener implements IMediaPlayer.OnPreparedListener {
    private final LiveActivityPresenter presenter;

    private LivePresenterPreparedListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static IMediaPlayer.OnPreparedListener create(LiveActivityPresenter presenter) {
        return new LivePresenterPreparedListener(presenter);
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        this.presenter.onMediaPrepared(mediaPlayer);
    }
}
