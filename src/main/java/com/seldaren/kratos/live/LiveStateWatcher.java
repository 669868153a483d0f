/*
 * A self-reposting Runnable on the main-thread Handler forms the sampling loop. start records a
 * baseline and posts the first sample, and each sample reports the change since the previous one
 * and posts itself again. stop clears the flag and removes any pending post.
 */
package com.seldaren.kratos.live;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Samples the process's CPU and memory use once a second while started, and tells the listener
 * on the main thread.
 */
public class LiveStateWatcher {

    public interface LiveStateListener {
        void onStateChanged(LiveStateEvent liveStateEvent);
    }

    private static final long INTERVAL = 1000;

    private final LiveStateListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastCpuTime;
    private long lastWallTime;
    private boolean running;

    private final Runnable sample = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long cpuTime = android.os.Process.getElapsedCpuTime();
            long wallTime = SystemClock.elapsedRealtime();
            // CPU milliseconds over wall milliseconds times 100: 450 ms of CPU in 1000 ms gives
            // 45, and busy threads together can exceed 100. A zero wall delta reports 0 instead of
            // dividing by zero.
            int cpu = wallTime > lastWallTime ? (int) ((cpuTime - lastCpuTime) * 100 / (wallTime - lastWallTime)) : 0;
            lastCpuTime = cpuTime;
            lastWallTime = wallTime;
            Runtime runtime = Runtime.getRuntime();
            // Java heap in use plus allocated native heap, both in bytes, divided down to KB.
            long memory = (runtime.totalMemory() - runtime.freeMemory() + Debug.getNativeHeapAllocatedSize()) / 1024;
            listener.onStateChanged(new LiveStateEvent(cpu, memory));
            handler.postDelayed(this, INTERVAL);
        }
    };

    public LiveStateWatcher(LiveStateListener listener) {
        this.listener = listener;
    }

    public void start() {
        // A second start while running is ignored, so the loop is never posted twice and the
        // baseline is not reset.
        if (running) {
            return;
        }
        running = true;
        lastCpuTime = android.os.Process.getElapsedCpuTime();
        lastWallTime = SystemClock.elapsedRealtime();
        handler.postDelayed(sample, INTERVAL);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(sample);
    }
}
