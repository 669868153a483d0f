/*
 * Defers the first-card display. create captures the presenter, the result event, a SparseArray
 * and two maps, and run passes all four unchanged to showFirstCardDelayed. The delay used when
 * this runnable is posted therefore decides when the presenter acts on them.
 */
package com.seldaren.kratos.game.happyBull;

import android.util.SparseArray;

import com.seldaren.kratos.event.GameResultEvent;

import java.util.Map;

final class HappyBullSparseResultTask implements Runnable {
    private final HappyBullPresenter presenter;
    private final GameResultEvent event;
    /**
     * Untyped SparseArray stored by reference and not copied, so entries put into it between
     * create and run are visible when run executes.
     */
    private final SparseArray cardArray;
    private final Map resultMap;
    private final Map extraMap;

    private HappyBullSparseResultTask(HappyBullPresenter happyBullPresenter, GameResultEvent gameResultEvent, SparseArray sparseArray, Map resultMap, Map extraMap) {
        this.presenter = happyBullPresenter;
        this.event = gameResultEvent;
        this.cardArray = sparseArray;
        this.resultMap = resultMap;
        this.extraMap = extraMap;
    }

    public static Runnable create(HappyBullPresenter happyBullPresenter, GameResultEvent gameResultEvent, SparseArray sparseArray, Map resultMap, Map extraMap) {
        return new HappyBullSparseResultTask(happyBullPresenter, gameResultEvent, sparseArray, resultMap, extraMap);
    }

    private static Runnable createInstance(HappyBullPresenter happyBullPresenter, GameResultEvent gameResultEvent, SparseArray sparseArray, Map resultMap, Map extraMap) {
        return new HappyBullSparseResultTask(happyBullPresenter, gameResultEvent, sparseArray, resultMap, extraMap);
    }

    @Override
    public void run() {
        presenter.showFirstCardDelayed(this.event, this.cardArray, this.resultMap, this.extraMap);
    }
}
