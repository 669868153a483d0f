/*
 * An immutable value sent from LiveStateWatcher to its listener, one per sample; both fields are
 * final and set once.
 */
package com.seldaren.kratos.live;

/**
 * One sample of how the app runs while a live room plays: CPU use in percent of one core, and
 * memory in use in KB.
 */
public class LiveStateEvent {

    public final int cpuUsage;
    public final long memory;

    public LiveStateEvent(int cpuUsage, long memory) {
        this.cpuUsage = cpuUsage;
        this.memory = memory;
    }
}
