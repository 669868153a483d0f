/*
 * Stand-in for DanmakuFlameMaster's Duration (master.flame.danmaku.danmaku.model), under the name
 * the app calls it by: how long an item stays on screen, in milliseconds.
 */
package master.flame.danmaku.danmaku.model;

public class f {
    public long value;

    public f(long value) {
        this.value = value;
    }
}
