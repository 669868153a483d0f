/*
 * Starts playback once the player has prepared. It first clears the display and hands the player
 * five raw frame buffers, each width × height × 4 bytes, to receive decoded frames. It reads the
 * player from the owning streamer's field, not from the callback argument.
 */
package com.ralviria.recordlib.service.core;

import com.ksyun.media.player.IMediaPlayer;

import java.nio.ByteBuffer;

class PlayerPreparedListener implements IMediaPlayer.OnPreparedListener {
    final HardwareStreamer owner;

    PlayerPreparedListener(HardwareStreamer streamer) {
        owner = streamer;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (null != owner.mediaPlayer) {
            owner.mediaPlayer.setDisplay(null);
            int mVideoWidth = owner.mediaPlayer.getVideoWidth();
            int mVideoHeight = owner.mediaPlayer.getVideoHeight();
            ByteBuffer[] rawBuffers = new ByteBuffer[5];
            for (int i = 0; i < rawBuffers.length; i++) {
                // For example, a 640×360 video gets five buffers of 921,600 bytes each.
                rawBuffers[i] = ByteBuffer.allocate(mVideoWidth * mVideoHeight * 4);
                owner.mediaPlayer.addVideoRawBuffer(rawBuffers[i].array());
            }
            owner.mediaPlayer.start();
        }
    }
}
