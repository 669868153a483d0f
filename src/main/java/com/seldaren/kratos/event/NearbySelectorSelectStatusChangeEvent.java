/*
 * Pairs a NearbyItemTag with a selected flag, both final. The same tag can appear in events with
 * true or false, so readers go by the flag to tell the two apart.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.NearbyItemTag;

public class NearbySelectorSelectStatusChangeEvent {
    private final NearbyItemTag nearbyTag;
    private final boolean selected;

    public NearbySelectorSelectStatusChangeEvent(NearbyItemTag nearbyTag, boolean selected) {
        this.nearbyTag = nearbyTag;
        this.selected = selected;
    }

    public NearbyItemTag getNearbyTag() {
        return nearbyTag;
    }

    public boolean getSelected() {
        return selected;
    }
}
