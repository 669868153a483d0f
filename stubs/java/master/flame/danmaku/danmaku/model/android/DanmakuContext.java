/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.android.DanmakuContext):
 * the display settings of a danmaku view, and mDanmakuFactory, the item factory.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {
    /** How long an item scrolls across at speed factor 1, in ms. */
    private static final long BASE_SCROLL_MS = 3800;

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    /**
     * Style, duplicate merging and text scale are only stored here; the library applies them when
     * drawing, while the view here ignores them.
     */
    int danmakuStyle;
    float[] danmakuStyleValues;
    boolean duplicateMerging;
    float scrollSpeedFactor = 1.0f;
    float scaleTextSize = 1.0f;
    BaseCacheStuffer cacheStuffer;
    final Map<Integer, Integer> maximumLines = new HashMap<>();
    /**
     * The library keeps items of a type from overlapping when true; the view here does not read
     * this map.
     */
    final Map<Integer, Boolean> preventOverlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        danmakuStyleValues = values;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMerging = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer;
        if (stuffer != null) {
            stuffer.setProxy(proxy);
        }
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines.clear();
        if (lines != null) {
            maximumLines.putAll(lines);
        }
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        preventOverlapping.clear();
        if (pairs != null) {
            preventOverlapping.putAll(pairs);
        }
        return this;
    }

    long scrollDuration() {
        return (long) (BASE_SCROLL_MS * scrollSpeedFactor);
    }

    /** The most items of type shown at once; 0 means no limit. */
    public int maximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null ? 0 : lines;
    }

    public void prepareDrawing(master.flame.danmaku.danmaku.model.BaseDanmaku item) {
        if (cacheStuffer != null) {
            cacheStuffer.prepare(item);
        }
    }

    public void releaseResource(master.flame.danmaku.danmaku.model.BaseDanmaku item) {
        if (cacheStuffer != null) {
            cacheStuffer.release(item);
        }
    }
}
