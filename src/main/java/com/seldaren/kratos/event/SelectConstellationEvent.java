/*
 * Carries an Item type nested in ConstellationSettingPresenter, so this event depends on that
 * presenter class for its payload.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.presenter.ConstellationSettingPresenter;

public class SelectConstellationEvent {
    private final ConstellationSettingPresenter.Item item;

    public SelectConstellationEvent(ConstellationSettingPresenter.Item item) {
        this.item = item;
    }

    public ConstellationSettingPresenter.Item getItem() {
        return item;
    }
}
