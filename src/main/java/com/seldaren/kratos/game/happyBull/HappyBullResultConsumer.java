/*
 * Lets a stream pass each BullResultItem on to the presenter. accept casts the element and calls
 * collectResultItem with the two maps captured by create, so every item of one stream goes into
 * the same pair of maps.
 */
package com.seldaren.kratos.game.happyBull;

import com.seldaren.kratos.data.BullResultItem;

import java.util.Map;

final class HappyBullResultConsumer implements com.annimon.stream.function.Consumer {
    private final HappyBullPresenter presenter;
    private final Map resultMap;
    private final Map extraMap;

    private HappyBullResultConsumer(HappyBullPresenter happyBullPresenter, Map resultMap, Map extraMap) {
        this.presenter = happyBullPresenter;
        this.resultMap = resultMap;
        this.extraMap = extraMap;
    }

    public static com.annimon.stream.function.Consumer create(HappyBullPresenter happyBullPresenter, Map resultMap, Map extraMap) {
        return new HappyBullResultConsumer(happyBullPresenter, resultMap, extraMap);
    }

    private static com.annimon.stream.function.Consumer createInstance(HappyBullPresenter happyBullPresenter, Map resultMap, Map extraMap) {
        return new HappyBullResultConsumer(happyBullPresenter, resultMap, extraMap);
    }

    @Override
    public void accept(java.lang.Object object) {
        // The cast requires every stream element to be a BullResultItem; any other type throws
        // ClassCastException before the presenter is called.
        presenter.collectResultItem(this.resultMap, this.extraMap, (BullResultItem) object);
    }
}
