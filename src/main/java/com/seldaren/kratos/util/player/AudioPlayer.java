/*
 * Plays one local audio file at a time through a single reused MediaPlayer, reporting progress,
 * start, stop and completion to optional listeners. play resets and reloads the player
 * synchronously. When a position listener is set, play also starts a Timer whose ProgressTask
 * hands results to the main thread every 500 ms through mainHandler. ProgressTask reads the
 * stopped flag and progressTimer to decide whether to report, so release and the stop paths clear
 * them. A position listener takes effect at the next play, since only play starts the timer.
 */
package com.seldaren.kratos.util.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer {
    public AudioPlayer() {
    }

    public interface StopListener {
        void onStop();
    }

    public interface PositionListener {
        void onPosition(int i);
    }

    public interface SeekListener {
        void onSeek(int position);
    }

    public interface PlayStartListener {
        void onPlayStart();
    }

    /**
     * Package-visible so ProgressTask can check it from the timer thread and call it on the main
     * thread.
     */
    PositionListener positionListener;
    private TimerTask progressTask;
    Timer progressTimer;
    private PlayStartListener playStartListener;
    private StopListener stopListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnPreparedListener preparedListener;
    private SeekListener seekListener;
    private MediaPlayer player;
    /**
     * Position updates are posted here so listeners never run on the Timer thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to false by play and to true by release; ProgressTask skips reports once it is true.
     */
    boolean stopped = false;

    public void setSeekListener(SeekListener l) {
        seekListener = l;
    }

    public void setStopListener(StopListener l) {
        stopListener = l;
    }

    public void setPositionListener(PositionListener l) {
        positionListener = l;
    }

    public void setPlayStartListener(PlayStartListener l) {
        playStartListener = l;
    }

    public void play(String filePath) throws IOException {
        play(filePath, false, 0);
    }

    /**
     * Throws FileNotFoundException before touching the player when the path is not a regular file.
     * Example: play(path, true, 3000) loops the file and jumps to 3000 ms after starting.
     */
    public void play(String filePath, boolean isLoop, int seekPosition) throws IOException,IllegalArgumentException {
        File audioFile = new File(filePath);
        if (!audioFile.isFile()) {
            throw new FileNotFoundException("audio file not found:" + filePath);
        }

        if (player == null) {
            player = new MediaPlayer();
        }
        stopped = false;

        if (completionListener != null) {
            // Installs CompletionDelegate, which stops the timer before calling
            // completionListener. It replaces any ChainedCompletionListener set earlier.
            player.setOnCompletionListener(CompletionDelegate.create(this));
        }

        if (preparedListener != null) {
            player.setOnPreparedListener(preparedListener);
        }

        if (positionListener != null) {
            // Starts a timer only if none is running; the task captures this player instance.
            startProgressTimer(player);
        }

        if (player.isPlaying()) {
            player.stop();
        }

        // Fires before the file is loaded, so the listener runs even if loading then throws.
        if (playStartListener != null) {
            playStartListener.onPlayStart();
        }

        // reset returns the player to its idle state, so setDataSource is accepted whatever the
        // player was doing before.
        player.reset();
        player.setLooping(isLoop);
        FileInputStream fis = new FileInputStream(audioFile);
        player.setDataSource(fis.getFD());
        // Blocks until the file is loaded, so start can follow directly.
        player.prepare();
        player.start();
        // The seek is applied after start; a position of 0 keeps playback at the start of the
        // file.
        player.seekTo(seekPosition);
    }

    /**
     * play installs the delegate only when completionListener is set, and setCompletionListener
     * replaces the delegate, so the listener is present here.
     */
    final void handleCompletion(MediaPlayer mp) {
        stopProgressTimer();
        completionListener.onCompletion(mp);
    }

    public void setVolume(float volume1, float volume2) {
        if (player != null) {
            player.setVolume(volume1, volume2);
        }
    }

    /**
     * Runs the first tick at once and then every 500 ms. A second call while a timer exists does
     * nothing, so the task keeps the MediaPlayer it was created with.
     */
    private void startProgressTimer(MediaPlayer mp) {
        if (progressTimer == null) {
            progressTimer = new Timer();
            progressTask = new ProgressTask(this, mp);
            progressTimer.schedule(progressTask, 0, 500);
        }
    }

    /**
     * Cancelling the Timer ends its thread. Setting progressTimer to null also makes
     * ProgressPoster runs that were already posted skip their report.
     */
    final void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }

        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /**
     * Also stops the timer, and resume does not restart it, so position reports stop until the
     * next play.
     */
    public void pause() {
        if (player != null && player.isPlaying()) {
            stopProgressTimer();
            player.pause();
        }
    }

    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    /**
     * Does nothing, and sends no onStop, when the player is paused or has finished.
     */
    public void stop() {
        if (player != null && player.isPlaying()) {
            stopProgressTimer();
            player.stop();
            if (stopListener != null) {
                stopListener.onStop();
            }
        }
    }

    public void setCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
        if (player != null) {
            // Wraps the listener so that completion also stops the progress timer, here after the
            // listener runs.
            player.setOnCompletionListener(ChainedCompletionListener.create(this, l));
        }
    }

    /**
     * Tolerates a null listener, so setCompletionListener(null) still stops the timer on
     * completion.
     */
    void notifyCompletion(MediaPlayer.OnCompletionListener l, MediaPlayer mp) {
        if (l != null) {
            l.onCompletion(mp);
        }
        stopProgressTimer();
    }



    public void setPreparedListener(MediaPlayer.OnPreparedListener l) {
        preparedListener = l;
        if (player != null) {
            player.setOnPreparedListener(l);
        }
    }


    /**
     * The MediaPlayer is released whatever its state, the timer is stopped, and stopped is set
     * to true.
     */
    public void release() {
        stopped = true;
        stopProgressTimer();
        if (player != null) {
            player.setOnCompletionListener(null);
            player.setOnPreparedListener(null);
            // pause and stop run only while playing; a paused or idle player goes straight to
            // release.
            if (player.isPlaying()) {
                player.pause();
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    public boolean isPlaying() {
        return player != null ? player.isPlaying() : false;
    }
}
