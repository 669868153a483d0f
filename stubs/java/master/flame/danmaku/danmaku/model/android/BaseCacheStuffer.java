/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.android.BaseCacheStuffer):
 * what draws an item; its Proxy hears when an item is about to be drawn and when it is released.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
    /**
     * Interface here; the library's Proxy is an abstract static class to extend.
     */
    public interface Proxy {
        void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        void releaseResource(BaseDanmaku danmaku);
    }

    protected Proxy proxy;

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    void prepare(BaseDanmaku danmaku) {
        if (proxy != null) {
            proxy.prepareDrawing(danmaku, false);
        }
    }

    void release(BaseDanmaku danmaku) {
        if (proxy != null) {
            proxy.releaseResource(danmaku);
        }
    }
}
