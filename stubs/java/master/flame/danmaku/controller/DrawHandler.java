/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.controller.DrawHandler): its Callback
 * hears prepared() when the view is prepared, updateTimer as the clock moves, danmakuShown for each
 * item shown, and drawingFinished() when all items have been drawn.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Private constructor here; the library's DrawHandler is a working Handler.
 */
public class DrawHandler {
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }

    private DrawHandler() {
    }
}
