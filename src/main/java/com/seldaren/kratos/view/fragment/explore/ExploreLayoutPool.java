/*
 * Keeps per-type lists of explore page layouts so a page can reuse a layout that has been detached
 * from its parent instead of building a new one. Each obtain method scans its list for layouts
 * whose parent is null, rebinds the first one found to the requested tab, and otherwise creates a
 * layout and adds it to the list. Three of the obtain methods also destroy or release surplus
 * detached layouts, while recycleLayout drops a layout from its list without freeing it. All of
 * this state lives in the one instance returned by getInstance.
 */
package com.seldaren.kratos.view.fragment.explore;

import android.content.Context;

import com.annimon.stream.Stream;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.view.customview.explore.BaseRefreshLayout;
import com.seldaren.kratos.view.customview.explore.ExploreItemLayout;
import com.seldaren.kratos.view.customview.explore.LiveInHotLayout;
import com.seldaren.kratos.view.customview.explore.LivePlaybackLayout;
import com.seldaren.kratos.view.customview.explore.PopularUsersLayout;

import java.util.ArrayList;
import java.util.List;

public class ExploreLayoutPool {
    /**
     * Created on the first getInstance call and never reset by this class, so the lists below
     * outlive any single page.
     */
    private static ExploreLayoutPool sInstance;

    /**
     * Holds every layout this pool created and still tracks, attached or not; in all four lists a
     * layout counts as free for reuse only while getParent() returns null.
     */
    private List<ExploreItemLayout> exploreItemLayouts = new ArrayList<>();
    private List<LiveInHotLayout> liveInHotLayouts = new ArrayList<>();
    private List<LivePlaybackLayout> livePlaybackLayouts = new ArrayList<>();
    private List<PopularUsersLayout> popularUsersLayouts = new ArrayList<>();

    private ExploreLayoutPool() {
    }

    public static ExploreLayoutPool getInstance() {
        // The first call creates the instance and later calls return that same one.
        if (sInstance == null) {
            sInstance = new ExploreLayoutPool();
        }
        return sInstance;
    }

    public ExploreItemLayout obtainExploreItemLayout(Context context, ExploreTab tab) {
        ExploreItemLayout itemLayout = null;
        // With three or fewer tracked layouts a new one is always created, so the pool grows to
        // four before reuse is tried; e.g. calls one to four all create, and the fifth call scans
        // four layouts.
        if (exploreItemLayouts.size() > 3) {
            List<ExploreItemLayout> notAttachedLayout = new ArrayList<>();
            for (ExploreItemLayout layout : exploreItemLayouts) {
                if (layout.getParent() == null) {
                    notAttachedLayout.add(layout);
                }
            }
            // Every tracked layout is attached, so a new one is made and tracked.
            if (notAttachedLayout.isEmpty()) {
                itemLayout = ExploreItemLayout.create(context, tab);
                exploreItemLayouts.add(itemLayout);
            } else {
                if (notAttachedLayout.size() == 1) {
                    itemLayout = notAttachedLayout.get(0);
                    itemLayout.bindTab(tab);
                } else {
                    itemLayout = notAttachedLayout.get(0);
                    itemLayout.bindTab(tab);

                    // Surplus free layouts are destroyed only when more than four are tracked;
                    // e.g. five tracked with three detached: the first is reused, the other two
                    // are destroyed and removed, leaving three tracked, so the next call creates
                    // again. With exactly four tracked, the extra free ones are kept.
                    if (exploreItemLayouts.size() > 4) {
                        // release views
                        notAttachedLayout.remove(itemLayout);
                        Stream.of(notAttachedLayout)
                                .forEach(t -> releaseExploreItemLayout(t));

                        exploreItemLayouts.removeAll(notAttachedLayout);
                        notAttachedLayout.clear();
                    }
                }
            }
        } else {
            itemLayout = ExploreItemLayout.create(context, tab);
            exploreItemLayouts.add(itemLayout);
        }
        return itemLayout;
    }

    /**
     * Destroys a surplus layout; the caller removes it from the list right after, so it is never
     * handed out again.
     */
    private static void releaseExploreItemLayout(ExploreItemLayout layout) {
        layout.destroy();
    }

    public LiveInHotLayout obtainLiveInHotLayout(Context context, ExploreTab tab) {
        LiveInHotLayout itemLayout = null;
        LogUtil.log("liveInHotLayouts size:" + liveInHotLayouts.size());
        // Six layouts are created before any reuse is tried, and surplus free layouts are never
        // released here, so this list only shrinks through recycleLayout.
        if (liveInHotLayouts.size() >= 6) {
            List<LiveInHotLayout> notAttachedLayout = new ArrayList<>();
            for (LiveInHotLayout layout : liveInHotLayouts) {
                if (layout.getParent() == null) {
                    notAttachedLayout.add(layout);
                }
            }

            if (notAttachedLayout.isEmpty()) {
                itemLayout = LiveInHotLayout.create(context, tab);
                liveInHotLayouts.add(itemLayout);
            } else {
                // Only the first free layout is rebound; any other free ones stay tracked for
                // later calls.
                itemLayout = notAttachedLayout.get(0);
                itemLayout.bindTab(tab);

            }
        } else {
            LogUtil.log("liveInHotLayouts < 6");
            itemLayout = LiveInHotLayout.create(context, tab);
            liveInHotLayouts.add(itemLayout);
        }
        return itemLayout;
    }

    public LivePlaybackLayout obtainLivePlaybackLayout(Context context, ExploreTab tab) {
        LivePlaybackLayout itemLayout = null;
        // There is no minimum size, so reuse is tried from the first call on.
        List<LivePlaybackLayout> notAttachedLayout = new ArrayList<>();
        for (LivePlaybackLayout layout : livePlaybackLayouts) {
            if (layout.getParent() == null) {
                notAttachedLayout.add(layout);
            }
        }

        if (notAttachedLayout.isEmpty()) {
            itemLayout = LivePlaybackLayout.create(context, tab);
            livePlaybackLayouts.add(itemLayout);
        } else if (notAttachedLayout.size() == 1) {
            itemLayout = notAttachedLayout.get(0);
            itemLayout.bindTab(tab);
        } else {
            // With two or more free, the first is rebound and every other one found free is
            // released and dropped; e.g. three free gives one reused and two released.
            itemLayout = notAttachedLayout.get(0);
            itemLayout.bindTab(tab);

            // release views
            notAttachedLayout.remove(itemLayout);
            Stream.of(notAttachedLayout)
                    .forEach(t -> releaseLivePlaybackLayout(t));

            livePlaybackLayouts.removeAll(notAttachedLayout);
        }
        return itemLayout;
    }

    /**
     * Frees a surplus playback layout; the caller removes it from the list afterwards.
     */
    private static void releaseLivePlaybackLayout(LivePlaybackLayout layout) {
        layout.release();
    }

    public PopularUsersLayout obtainPopularUsersLayout(Context context, ExploreTab tab) {
        PopularUsersLayout itemLayout = null;
        // Follows the same reuse and release rules as obtainLivePlaybackLayout, on the
        // popular-users list.
        List<PopularUsersLayout> notAttachedLayout = new ArrayList<>();
        for (PopularUsersLayout layout : popularUsersLayouts) {
            if (layout.getParent() == null) {
                notAttachedLayout.add(layout);
            }
        }

        if (notAttachedLayout.isEmpty()) {
            itemLayout = PopularUsersLayout.create(context, tab);
            popularUsersLayouts.add(itemLayout);
        } else if (notAttachedLayout.size() == 1) {
            itemLayout = notAttachedLayout.get(0);
            itemLayout.bindTab(tab);
        } else {
            itemLayout = notAttachedLayout.get(0);
            itemLayout.bindTab(tab);

            // release views
            notAttachedLayout.remove(itemLayout);
            Stream.of(notAttachedLayout)
                    .forEach(t -> releasePopularUsersLayout(t));

            popularUsersLayouts.removeAll(notAttachedLayout);
        }
        return itemLayout;
    }

    private static void releasePopularUsersLayout(PopularUsersLayout layout) {
        layout.release();
    }

    /**
     * Stops tracking a layout without releasing or destroying it; a layout of any other type
     * matches no branch and leaves every list unchanged.
     */
    public void recycleLayout(BaseRefreshLayout refreshLayout) {
        if (refreshLayout instanceof LiveInHotLayout) {
            liveInHotLayouts.remove(refreshLayout);
        } else if (refreshLayout instanceof LivePlaybackLayout) {
            livePlaybackLayouts.remove(refreshLayout);
        } else if (refreshLayout instanceof PopularUsersLayout) {
            popularUsersLayouts.remove(refreshLayout);
        }
    }
}
