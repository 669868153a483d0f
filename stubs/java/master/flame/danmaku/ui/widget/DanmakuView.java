/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.ui.widget.DanmakuView): prepare(parser,
 * context), start(), pause(), release(), addDanmaku(item), enableDanmakuDrawingCache(enabled),
 * getCurrentTime(). It keeps its items and scrolls each one right to left as plain text across its
 * line while it is due, and reports through the callback: prepared() once prepared, updateTimer
 * each frame, danmakuShown when an item first shows, drawingFinished() when none are left to draw;
 * a tap on an item goes to the click listener.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Danmakus items = new Danmakus();
    private final List<BaseDanmaku> shown = new ArrayList<>();
    private final Map<BaseDanmaku, RectF> drawnAt = new HashMap<>();

    private DanmakuContext context;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean released;
    private boolean drawingCache;
    /** Play time at the last start or resume, and the uptime it was taken at. */
    private long baseTime;
    private long baseUptime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        this.clickListener = listener;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.context = context;
        if (parser != null) {
            IDanmakus first = parser.getDanmakus();
            if (first != null) {
                for (BaseDanmaku item : first.items()) {
                    items.addItem(item);
                }
            }
        }
        post(() -> {
            if (released) {
                return;
            }
            prepared = true;
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    /** Turns the drawing cache on or off. */
    public void enableDanmakuDrawingCache(boolean enabled) {
        // Only stored: the library draws items from bitmap caches when this is on, while this view
        // draws each item's text every frame either way.
        drawingCache = enabled;
    }

    /** Starts (or resumes) playing. */
    public void start() {
        if (!prepared || released) {
            return;
        }
        baseTime = getCurrentTime();
        baseUptime = SystemClock.uptimeMillis();
        started = true;
        paused = false;
        postInvalidateOnAnimation();
    }

    /** Pauses playing; start() goes on from here. */
    public void pause() {
        if (started && !paused) {
            baseTime = getCurrentTime();
            paused = true;
        }
    }

    /** Stops and drops every item. */
    public void release() {
        released = true;
        started = false;
        for (BaseDanmaku item : items.items()) {
            release(item);
        }
        shown.clear();
        drawnAt.clear();
    }

    /** Adds an item, due at its start time. */
    public void addDanmaku(BaseDanmaku item) {
        if (released || item == null) {
            return;
        }
        items.addItem(item);
        if (started && !paused) {
            postInvalidateOnAnimation();
        }
    }

    public long getCurrentTime() {
        if (!started || paused) {
            return baseTime;
        }
        return baseTime + SystemClock.uptimeMillis() - baseUptime;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || released) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        drawnAt.clear();
        // Fixed 16sp text with no stroke or shadow; the library also applies the context's text
        // scale and style and the item's shadow colour.
        float textSize = getResources().getDisplayMetrics().scaledDensity * 16f;
        paint.setTextSize(textSize);
        float lineHeight = textSize * 1.5f;
        int line = 0;
        boolean pending = false;
        for (BaseDanmaku item : items.items()) {
            if (item.duration != null && now >= item.time + item.duration.value) {
                items.remove(item);
                release(item);
                continue;
            }
            if (now < item.time) {
                pending = true;
                continue;
            }
            int lines = context != null ? context.maximumLines(item.getType()) : 0;
            // The cap counts every item drawn this frame, one row each whatever its type; the
            // library's maximum lines cap the rows of that type alone.
            if (lines > 0 && line >= lines) {
                pending = true;
                continue;
            }
            if (!shown.contains(item)) {
                shown.add(item);
                if (context != null) {
                    context.prepareDrawing(item);
                }
                if (callback != null) {
                    callback.danmakuShown(item);
                }
            }
            String text = item.text != null ? item.text.toString() : "";
            float width = paint.measureText(text) + item.padding * 2;
            long duration = item.duration != null ? item.duration.value : 1;
            float progress = (now - item.time) / (float) duration;
            float x = getWidth() - progress * (getWidth() + width);
            // Rows follow the order of the items due now, so an item moves up when an earlier one
            // ends; the library keeps each item on the row it was laid out in, avoiding overlaps.
            float top = line * lineHeight;
            paint.setColor(item.textColor);
            canvas.drawText(text, x + item.padding, top + textSize, paint);
            drawnAt.put(item, new RectF(x, top, x + width, top + lineHeight));
            line++;
            pending = true;
        }
        if (pending) {
            postInvalidateOnAnimation();
        } else if (callback != null) {
            callback.drawingFinished();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null || event.getActionMasked() != MotionEvent.ACTION_UP) {
            return clickListener != null || super.onTouchEvent(event);
        }
        Danmakus hits = new Danmakus();
        for (Map.Entry<BaseDanmaku, RectF> entry : drawnAt.entrySet()) {
            if (entry.getValue().contains(event.getX(), event.getY())) {
                hits.addItem(entry.getKey());
            }
        }
        if (hits.size() == 0) {
            return false;
        }
        clickListener.onDanmakuClick(hits);
        clickListener.onDanmakuClick(hits.items().get(hits.size() - 1));
        return true;
    }

    private void release(BaseDanmaku item) {
        shown.remove(item);
        if (context != null) {
            context.releaseResource(item);
        }
    }
}
