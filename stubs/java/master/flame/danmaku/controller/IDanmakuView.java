/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.controller.IDanmakuView): a view that shows
 * danmaku items and reports clicks on them.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Lacks most methods of the library's interface.
 */
public interface IDanmakuView {
    interface OnDanmakuClickListener {
        void onDanmakuClick(BaseDanmaku danmaku);

        void onDanmakuClick(IDanmakus danmakus);
    }

    void setOnDanmakuClickListener(OnDanmakuClickListener listener);
}
