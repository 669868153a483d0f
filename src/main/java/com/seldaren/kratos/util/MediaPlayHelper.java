/*
 * Plays sounds from app resources or files through two MediaPlayer objects: a static shared player
 * used by play, playResource and playFile, reused via stop, reset, setDataSource and a blocking
 * prepare, and a per-instance player used by playDirect, released and recreated on each call.
 * getInstance lazily creates the singleton together with a new shared player, and stop or stopAll
 * tear down both players and clear the singleton so the next getInstance starts fresh.
 */
package com.seldaren.kratos.util;

import android.media.MediaPlayer;
import android.net.Uri;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.AudioSource;

import java.io.File;

public class MediaPlayHelper {

    private static MediaPlayHelper instance;

    private MediaPlayer player;

    private static MediaPlayer sharedPlayer;

    /**
     * 单例模式。
     */
    public static synchronized MediaPlayHelper getInstance() {
        // Synchronized so concurrent first calls create one instance; the shared player is
        // replaced only when the instance is created, including after stop cleared it.
        if (instance == null) {
            instance = new MediaPlayHelper();
            sharedPlayer = new MediaPlayer();
        }
        return instance;
    }

    public void playResource(int resId) {

        try {
            // stop then reset returns the player to idle, which setDataSource needs; any failure,
            // such as a missing resource, is only printed and nothing plays.
            getSharedPlayer().stop();
            getSharedPlayer().reset();//停止播放
            String path = "android.resource://" + KratosApplication.getAppContext().getPackageName() + "/";
            getSharedPlayer().setDataSource(KratosApplication.getAppContext(), Uri.parse(path + resId));//设置数据源
            getSharedPlayer().prepare();//准备播放
            getSharedPlayer().start();//开始播放
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MediaPlayer getPlayer() {
        if (player == null) {
            player = new MediaPlayer();
        }
        return player;
    }

    public MediaPlayer getSharedPlayer() {
        if (sharedPlayer == null) {
            sharedPlayer = new MediaPlayer();
        }
        return sharedPlayer;
    }

    public void playFile(File file) {
        try {
            getSharedPlayer().stop();
            getSharedPlayer().reset();//停止播放
            getSharedPlayer().setDataSource(file.getAbsolutePath());//设置数据源
            getSharedPlayer().prepare();//准备播放
            getSharedPlayer().start();//开始播放
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        LogUtil.info("MediaPlayHelper stop");
        // An exception skips the remaining steps, so instance may stay set; after success, holders
        // of the old helper keep it while getInstance builds a new one.
        try {
            if (getSharedPlayer() != null) {
                getSharedPlayer().stop();
                getSharedPlayer().reset();//停止播放
                sharedPlayer = null;
            }
            if (getPlayer() != null) {
                getPlayer().stop();
                getPlayer().reset();//停止播放
                player = null;
            }
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopAll() {
        LogUtil.info("MediaPlayHelper stopAll");
        try {
            if (getSharedPlayer() != null) {
                getSharedPlayer().stop();
                getSharedPlayer().reset();//停止播放
                sharedPlayer = null;
            }
            if (getPlayer() != null) {
                getPlayer().stop();
                getPlayer().reset();//停止播放
                player = null;
            }
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void play(AudioSource source) {
        if (source != null) {
            // A non-zero resId takes precedence over file; a source with neither does nothing.
            if (source.resId != 0) {
                playResource(source.resId);
            } else if (source.file != null) {
                playFile(source.file);
            }
        }
    }

    /**
     * Attaches only to the current shared player; start from the completed state replays the sound
     * from the beginning, so it loops, but a shared player created later lacks this listener.
     */
    public void setCompletionListener() {
        try {
            if (getSharedPlayer() != null) {
                getSharedPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        startPlayer(mp);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPlayer(MediaPlayer mp) {
        getSharedPlayer().start();
    }

    /**
     * MediaPlayer.create returns a prepared player or null on failure, so start follows directly;
     * the separate player lets this sound overlap the shared one.
     */
    public void playDirect(AudioSource source) {
        if (source != null) {
            if (player != null) {
                player.release();
                player = null;
            }
            if (source.resId != 0) {
                player = MediaPlayer.create(KratosApplication.getAppContext(), source.resId);
                player.start();
            } else if (source.file != null) {
                player =  MediaPlayer.create(KratosApplication.getAppContext(), Uri.fromFile(source.file));
                if (player != null) {
                    player.start();
                }
            }
        }
    }
}
