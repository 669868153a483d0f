/*
 * Forwards the media player's seek-complete callback, with the same player, to the presenter's
 * onSeekComplete; create builds the listener around one presenter, which it holds for the
 * listener's whole life.
 */
package com.seldaren.kratos.presenter;

import com.ksyun.media.player.IMediaPlayer;

final class LivePresenterSeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    private final LiveActivityPresenter presenter;

    private LivePresenterSeekCompleteListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static IMediaPlayer.OnSeekCompleteListener create(LiveActivityPresenter presenter) {
        return new LivePresenterSeekCompleteListener(presenter);
    }

    @Override
    public void onSeekComplete(IMediaPlayer mediaPlayer) {
        this.presenter.onSeekComplete(mediaPlayer);
    }
}
