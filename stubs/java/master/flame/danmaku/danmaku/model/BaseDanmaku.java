/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.BaseDanmaku): one item,
 * with the fields the app sets, under the names it uses: l start time (ms), m text, o tag (here a
 * link), p text colour, s shadow colour, w padding, x priority, A duration, F live, I user id.
 */
package master.flame.danmaku.danmaku.model;

public abstract class BaseDanmaku {
    public long l;
    public CharSequence m;
    public CharSequence o;
    public int p;
    public int s;
    public int w;
    public int x;
    public Duration A;
    public boolean F;
    public String I;

    /** The item's type: 1 scrolls right to left. */
    public abstract int getType();
}
