/*
 * Process-wide front for voice-message playback: one holder-created instance owns an AudioPlayer
 * and routes its events to a PlaybackCallback. play checks that the message has a local audio file
 * and wraps the callback in one adapter per event type. It then plays the file from the beginning
 * and sets full volume. pause, resume, stop and isPlaying forward to the current AudioPlayer, and
 * release swaps in a fresh one so later plays start clean.
 */
package com.seldaren.kratos.util.player;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.seldaren.kratos.data.api.response.Message;

import java.io.File;
import java.io.IOException;

public class AudioPlayerManager {
    private Message message;

    /**
     * Holder idiom: the JVM builds INSTANCE once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();

        private InstanceHolder() {
        }
    }

    /**
     * Implementations must also supply onSeek, inherited from SeekListener.
     */
    public interface PlaybackCallback extends AudioPlayer.SeekListener, AudioPlayer.PlayStartListener {
        @Override
        public void onPlayStart();
        public void onPosition(int position);
        public void onPrepared();
        public void onCompletion();
        public void onStop();
    }

    private static AudioPlayerManager instance;
    private AudioPlayer audioPlayer = new AudioPlayer();
    private PlaybackCallback playbackCallback;

    private AudioPlayerManager() {
    }

    public static AudioPlayerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }



    /**
     * Does nothing when the path is empty or names no regular file; the callback and message are
     * stored only for a playable file. onPlayStart is sent after AudioPlayer.play returns, so it
     * follows loading and start, and it is not sent if play throws.
     */
    public void play(final Message msg, final PlaybackCallback callback) throws IOException {
        // 播放语音
        if (!TextUtils.isEmpty(msg.getLocalAudioPath())) {
            File audioFile = new File(msg.getLocalAudioPath());

            if (audioFile.isFile()){
                playbackCallback = callback;
                message = msg;
                // Set before play, so AudioPlayer installs them on its MediaPlayer and starts the
                // position timer.
                audioPlayer.setCompletionListener(ManagerCompletionListener.create(callback));
                audioPlayer.setPreparedListener(ManagerPreparedListener.create(callback));
                audioPlayer.setPositionListener(ManagerPositionListener.create(callback));
                audioPlayer.setStopListener(ManagerStopListener.create(callback));

                audioPlayer.play(msg.getLocalAudioPath(),false, 0);
                // 初始化开始播放
                if (callback != null) {
                    callback.onPlayStart();
                }

                // Applied after start, so each message plays at full volume.
                setVolume(1.0f, 1.0f);
            }
        }
    }

    /**
     * A null callback is ignored, and the MediaPlayer is not passed on.
     */
    static void notifyCompletion(PlaybackCallback callback, MediaPlayer mp) {
        if (callback != null) {
            callback.onCompletion();
        }
    }

    static void notifyPrepared(PlaybackCallback callback, MediaPlayer mp) {
        if (callback != null) {
            callback.onPrepared();
        }
    }

    static void notifyPosition(PlaybackCallback callback, int position) {
        if (callback != null) {
            callback.onPosition(position);
        }
    }

    static void notifyStop(PlaybackCallback callback) {
        if (callback != null) {
            callback.onStop();
        }
    }

    public void setVolume(float volume1, float volume2) {
        audioPlayer.setVolume(volume1, volume2);
    }
    public void pause() {
        audioPlayer.pause();
    }
    public void resume() {
        audioPlayer.resume();
    }
    /**
     * 停止语音播放*
     */
    public void stop() {
        audioPlayer.stop();
    }

    /**
     * 是否播放*
     */
    public boolean isPlaying() {
        return audioPlayer != null ? audioPlayer.isPlaying() : false;
    }

    /**
     * 释放语音资源油*
     */
    public synchronized void release() {
        // Releases the old player and creates a new one so the singleton stays usable; the
        // callbacks set by play do not carry over to the new player.
        audioPlayer.release();
        audioPlayer = new AudioPlayer();
        instance = null;
    }
}
