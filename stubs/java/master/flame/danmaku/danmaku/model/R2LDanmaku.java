/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.R2LDanmaku): an item that
 * scrolls right to left.
 */
package master.flame.danmaku.danmaku.model;

/**
 * The library's constructor takes a Duration.
 */
public class R2LDanmaku extends BaseDanmaku {
    @Override
    public int getType() {
        return TYPE_SCROLL_RL;
    }
}
