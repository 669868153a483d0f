/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.BaseDanmaku): one item,
 * with the fields the app sets: time start time (ms), text, tag (here a link), textColor,
 * textShadowColor, padding, priority, duration, isLive, userHash (here the user id).
 */
package master.flame.danmaku.danmaku.model;

/**
 * Fields only; the library's class also has layout and visibility logic.
 */
public abstract class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public long time;
    public CharSequence text;
    public CharSequence tag;
    public int textColor;
    public int textShadowColor;
    public int padding;
    public int priority;
    public Duration duration;
    public boolean isLive;
    public String userHash;

    /** The item's type: 1 scrolls right to left. */
    public abstract int getType();
}
