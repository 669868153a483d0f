/*
 * Relays log messages from the media player, together with the player that sent them, to the
 * presenter's onLogEvent; create binds the listener to one presenter.
 */
package com.seldaren.kratos.presenter;

import com.ksyun.media.player.IMediaPlayer;

final class LivePresenterLogEventListener implements IMediaPlayer.OnLogEventListener {
    private final LiveActivityPresenter presenter;

    private LivePresenterLogEventListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static IMediaPlayer.OnLogEventListener create(LiveActivityPresenter presenter) {
        return new LivePresenterLogEventListener(presenter);
    }

    @Override
    public void onLogEvent(IMediaPlayer mediaPlayer, String msg) {
        this.presenter.onLogEvent(mediaPlayer, msg);
    }
}
