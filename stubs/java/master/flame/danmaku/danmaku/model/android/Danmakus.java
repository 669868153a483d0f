/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.android.Danmakus): items kept
 * in the order of their start time.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public synchronized void addItem(BaseDanmaku item) {
        int index = items.size();
        // Equal times keep arrival order; the library's sorted set breaks ties by comparing other
        // fields.
        while (index > 0 && items.get(index - 1).time > item.time) {
            index--;
        }
        items.add(index, item);
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public synchronized List<BaseDanmaku> items() {
        return new ArrayList<>(items);
    }

    public synchronized void remove(BaseDanmaku item) {
        items.remove(item);
    }
}
