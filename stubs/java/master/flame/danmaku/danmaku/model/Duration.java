/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.Duration): how long an item
 * stays on screen, in milliseconds.
 */
package master.flame.danmaku.danmaku.model;

/**
 * Lacks the library's setFactor scaling.
 */
public class Duration {
    public long value;

    public Duration(long value) {
        this.value = value;
    }
}
