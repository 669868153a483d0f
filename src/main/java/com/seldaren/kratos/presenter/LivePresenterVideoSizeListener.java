/*
 * Forwards the media player's video size change to the presenter's onVideoSizeChanged with the
 * same player, width, height, sar_num and sar_den, all unchanged.
 */
package com.seldaren.kratos.presenter;

import com.ksyun.media.player.IMediaPlayer;

final class LivePresenterVideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {
    private final LiveActivityPresenter presenter;

    private LivePresenterVideoSizeListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static IMediaPlayer.OnVideoSizeChangedListener create(LiveActivityPresenter presenter) {
        return new LivePresenterVideoSizeListener(presenter);
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mediaPlayer, int width, int height, int sar_num, int sar_den) {
        // No values are checked or rescaled here.
        this.presenter.onVideoSizeChanged(mediaPlayer, width, height, sar_num, sar_den);
    }
}
