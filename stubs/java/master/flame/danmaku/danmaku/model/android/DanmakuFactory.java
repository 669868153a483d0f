/*
 * Stand-in for DanmakuFlameMaster's item factory (master.flame.danmaku.danmaku.model.android):
 * a(type, context) makes an item of the type (1: right to left), or null for another type.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.c;

public class DanmakuFactory {
    public c a(int type, DanmakuContext context) {
        if (type != c.TYPE_SCROLL_RL) {
            return null;
        }
        c item = new c();
        item.A = new master.flame.danmaku.danmaku.model.f(context.scrollDuration());
        return item;
    }
}
