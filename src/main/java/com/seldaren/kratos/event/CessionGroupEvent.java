/*
 * Carries one GroupCessionPresenter.Item, the presenter's nested type, kept by reference and
 * returned unchanged.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.presenter.GroupCessionPresenter;

public class CessionGroupEvent {
    private final GroupCessionPresenter.Item item;

    public CessionGroupEvent(GroupCessionPresenter.Item item) {
        this.item = item;
    }

    public GroupCessionPresenter.Item getItem() {
        return item;
    }
}
