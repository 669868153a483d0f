/*
 * Pairs a ChatGroupCreatePresenter.Item with a multiSelect flag, both final. The payload type is
 * nested in that presenter, so changing its Item class affects this event too.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.presenter.ChatGroupCreatePresenter;

public class SelectGroupFriendEvent {
    private final ChatGroupCreatePresenter.Item item;
    private final boolean multiSelect;

    public SelectGroupFriendEvent(ChatGroupCreatePresenter.Item item, boolean multiSelect) {
        this.item = item;
        this.multiSelect = multiSelect;
    }

    public ChatGroupCreatePresenter.Item getItem() {
        return item;
    }

    public boolean getMultiSelect() {
        return multiSelect;
    }
}
