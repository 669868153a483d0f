/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.DanmakuTimer): the play
 * clock of a danmaku view, in milliseconds.
 */
package master.flame.danmaku.danmaku.model;

/**
 * Lacks the library timer's add(mills) method.
 */
public class DanmakuTimer {
    public long currMillisecond;

    public long update(long curr) {
        long elapsed = curr - currMillisecond;
        currMillisecond = curr;
        return elapsed;
    }
}
