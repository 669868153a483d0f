/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.IDanmakus): a set of items.
 */
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {
    /**
     * addItem returns boolean in the library.
     */
    void addItem(BaseDanmaku item);

    int size();

    List<BaseDanmaku> items();
}
