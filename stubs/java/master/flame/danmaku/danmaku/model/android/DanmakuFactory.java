/*
 * Stand-in for DanmakuFlameMaster's item factory (master.flame.danmaku.danmaku.model.android):
 * createDanmaku(type, context) makes an item of the type (1: right to left), or null for another
 * type.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.R2LDanmaku;

public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        // Only type 1 is built; the library builds other types too.
        if (type != BaseDanmaku.TYPE_SCROLL_RL) {
            return null;
        }
        R2LDanmaku item = new R2LDanmaku();
        item.duration = new Duration(context.scrollDuration());
        return item;
    }
}
