/*
 * Adapts the media player's completion callback to the presenter: create wraps a presenter, and
 * onCompletion passes the finished player to its onPlaybackCompleted.
 */
package com.seldaren.kratos.presenter;

import com.ksyun.media.player.IMediaPlayer;

final class LivePresenterCompletionListener implements IMediaPlayer.OnCompletionListener {
    /**
     * Strong reference: the presenter stays reachable while the player holds this listener.
     */
    private final LiveActivityPresenter presenter;

    private LivePresenterCompletionListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static IMediaPlayer.OnCompletionListener create(LiveActivityPresenter presenter) {
        return new LivePresenterCompletionListener(presenter);
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        this.presenter.onPlaybackCompleted(mediaPlayer);
    }
}
