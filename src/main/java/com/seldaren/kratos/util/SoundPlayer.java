/*
 * Plays short sound resources through one shared SoundPool of up to five streams on the music
 * stream, unless the app sound preference is off. The first play of a resource loads it and plays
 * once loading completes, caching the sample id by resource id so later plays reuse it. A
 * main-looper task unloads every cached sample every three minutes, after which the next play
 * loads again. release frees the pool and clears the singleton.
 */
package com.seldaren.kratos.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.cache.AppPrefs;

import java.util.HashMap;
import java.util.Map;

public class SoundPlayer {
    private static final int MAX_STREAMS = 5;
    private static final int SRC_QUALITY = 50;

    /**
     * 3 × 60 × 1000 = 180000 ms, so cached samples are unloaded every three minutes.
     */
    private static final long CLEANUP_INTERVAL_MS = 3 * 60 * 1000;

    private static SoundPlayer instance = null;

    private SoundPool soundPool;

    /**
     * Static and overwritten by each play, so stop halts only the most recent stream.
     */
    private static int lastStreamId;

    private Map<Integer, Integer> loadedSoundIds;
    private SoundPlayer() {
        loadedSoundIds = new HashMap<>();
        soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, SRC_QUALITY);
        Handler handler = new Handler(Looper.getMainLooper());
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (soundPool != null) {
                    for (Integer loadId : loadedSoundIds.values()) {
                        soundPool.unload(loadId);
                    }
                    loadedSoundIds.clear();
                }
                // Re-posting from inside run makes the cleanup repeat; after release the unload is
                // skipped, but the task keeps re-posting.
                handler.postDelayed(this, CLEANUP_INTERVAL_MS);
            }
        };
        handler.postDelayed(runnable, CLEANUP_INTERVAL_MS);
    }

    public static synchronized SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    private static void playSound(SoundPool soundPool, int soundId) {
        AudioManager am = (AudioManager) KratosApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        float actVolume = (float) am.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = (float) am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Follows the device music volume; for example, level 10 of 15 plays at about 0.67 on both
        // channels.
        float volume = actVolume/maxVolume;
        lastStreamId = soundPool.play(soundId, volume, volume, 0, 0, 1f);
    }

    public void play(final int soundResId) {
        if (AppPrefs.isClosedAppSound()) {
            return;
        }
        try {
            if (loadedSoundIds.containsKey(soundResId)) {
                playSound(soundPool, loadedSoundIds.get(soundResId));
            } else {
                // A new sample is played from the load-complete callback, since SoundPool cannot
                // play a sample before it finishes loading; the sample id is cached there so later
                // plays skip loading.
                soundPool.setOnLoadCompleteListener(
                        (soundPool, sampleId, status) -> onSoundLoaded(soundResId, soundPool, sampleId, status));
                soundPool.load(KratosApplication.getAppContext(), soundResId, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void onSoundLoaded(final int soundResId, SoundPool soundPool, int soundId, int status) {
        loadedSoundIds.put(soundResId, soundId);
        playSound(soundPool, soundId);
    }

    public void stop() {
        soundPool.stop(lastStreamId);
    }

    public void release() {
        try {
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
                loadedSoundIds.clear();
                // Clearing the singleton makes the next getInstance build a fresh pool.
                instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
