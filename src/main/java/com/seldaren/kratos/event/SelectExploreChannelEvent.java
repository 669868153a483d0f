/*
 * Pairs an ExploreTab with a select flag, both fixed at construction. The flag is read through
 * isSelect, and the tab is kept by reference, not copied.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.ExploreTab;

public class SelectExploreChannelEvent {
    private final ExploreTab exploreTab;
    private final boolean select;

    public SelectExploreChannelEvent(ExploreTab exploreTab, boolean select) {
        this.exploreTab = exploreTab;
        this.select = select;
    }

    public ExploreTab getExploreTab() {
        return exploreTab;
    }

    public boolean isSelect() {
        return select;
    }
}
