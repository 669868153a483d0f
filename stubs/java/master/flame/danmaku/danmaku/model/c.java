/*
 * Stand-in for DanmakuFlameMaster's right-to-left item (master.flame.danmaku.danmaku.model), under
 * the name the app calls it by.
 */
package master.flame.danmaku.danmaku.model;

public class c extends BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    @Override
    public int getType() {
        return TYPE_SCROLL_RL;
    }
}
