/*
 * Runs a circular loader as a gauge that drops on demand and refills by itself. decrementProgress
 * lowers the level by 10, shows and starts the loader, and posts a tick for one second later. Each
 * tick on the main-looper Handler adds 5 and reposts after 200 ms until the level reaches 100,
 * when the loader is reset and hidden. Every path removes pending MSG_TICK messages before
 * posting, so only one tick chain runs; the suspended flag blocks decrements only, not queued
 * ticks.
 */
package com.seldaren.kratos.view.customview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public class CircularProgressController {
    private static final int START_DELAY_MS = 1000;
    private static final int TICK_DELAY_MS = 200;
    private static final int MSG_TICK = 1001;

    /**
     * Stays a multiple of 5 in 0..100, since it moves only by -10 (clamped at 0), by +5, or by a
     * jump to 100; that is what lets the +5 steps land exactly on 100.
     */
    private int progress = 100;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TICK:
                    advanceProgress();
                    // once full, the loader has been reset and ticking stops
                    if (progress != 100) {
                        sendEmptyMessageDelayed(MSG_TICK, TICK_DELAY_MS);
                    }
                    break;
            }
        }
    };

    private boolean suspended;
    private CircularFillableLoaders loader;

    private ProgressListener listener;

    public CircularProgressController(CircularFillableLoaders loader) {
        super();
        this.loader = loader;
        reset();
    }

    private void advanceProgress() {
        if (loader != null) {
            // Taken when a tick fires with the level already at 100, for example one second after
            // decrementProgress refilled from 0: it reports 100 and hides the loader without
            // stepping.
            if (progress == 100) {
                if (listener != null) {
                    listener.onProgress(progress);
                }
                loader.setProgress(progress);
                handler.removeMessages(MSG_TICK);
                reset();
            } else {
                progress += 5;
                if (progress == 100) {
                    if (listener != null) {
                        listener.onFull();
                    }
                    loader.setProgress(progress);
                    handler.removeMessages(MSG_TICK);
                    reset();
                } else {
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                    loader.setProgress(progress);
                }
            }
        }
    }

    public void decrementProgress() {
        if (loader != null && !suspended) {
            loader.setVisibility(View.VISIBLE);
            handler.removeMessages(MSG_TICK);

            // At 0 a further decrement refills straight to 100 instead of going below zero; the
            // tick posted at the end then takes the progress == 100 branch of advanceProgress.
            if (progress == 0) {
                progress = 100;
                if (listener != null) {
                    listener.onProgress(progress);
                }
            } else {
                progress -= 10;
                // Example: from 5, 5 - 10 = -5 is clamped to 0 and reported through onEmpty.
                if (progress < 0) {
                    progress = 0;
                }
                if (listener != null) {
                    if (progress == 0) {
                        listener.onEmpty();
                    } else {
                        listener.onProgress(progress);
                    }
                }
            }

            if (!loader.isLoading()) {
                loader.startLoading();
            }

            loader.setProgress(progress);
            // Because the removeMessages above drops any running chain, rapid decrements delay the
            // first +5 until one second after the last call.
            handler.sendEmptyMessageDelayed(MSG_TICK, START_DELAY_MS);
        }
    }

    /**
     * Touches only the loader, not the progress counter, so after stop() the next decrement
     * continues from the current level.
     */
    public void reset() {
        handler.removeMessages(MSG_TICK);
        if (loader != null) {
            loader.setProgress(100);
            loader.stopLoading();
            loader.setVisibility(View.GONE);
        }
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void stop() {
        reset();
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public interface ProgressListener {
        void onProgress(int progress);
        void onEmpty();
        void onFull();
    }
}
