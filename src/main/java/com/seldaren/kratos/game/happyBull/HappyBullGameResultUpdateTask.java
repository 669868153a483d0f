/*
 * Defers a result update. create captures the presenter, event, response and two maps, and run
 * forwards all four unchanged to showResultDelayed. Compared with the plain result task it carries
 * a second map and calls a different presenter method, so the two tasks are not interchangeable.
 */
package com.seldaren.kratos.game.happyBull;

import com.seldaren.kratos.data.api.socket.response.GameResultResponse;
import com.seldaren.kratos.event.GameResultEvent;

import java.util.Map;

final class HappyBullGameResultUpdateTask implements Runnable {
    private final HappyBullPresenter presenter;
    private final GameResultEvent event;
    private final GameResultResponse response;
    private final Map resultMap;
    /**
     * A second raw map held by reference like resultMap; the presenter receives the two maps in
     * constructor order, resultMap first.
     */
    private final Map extraMap;

    private HappyBullGameResultUpdateTask(HappyBullPresenter happyBullPresenter, GameResultEvent gameResultEvent, GameResultResponse gameResultResponse, Map resultMap, Map extraMap) {
        this.presenter = happyBullPresenter;
        this.event = gameResultEvent;
        this.response = gameResultResponse;
        this.resultMap = resultMap;
        this.extraMap = extraMap;
    }

    public static Runnable create(HappyBullPresenter happyBullPresenter, GameResultEvent gameResultEvent, GameResultResponse gameResultResponse, Map resultMap, Map extraMap) {
        return new HappyBullGameResultUpdateTask(happyBullPresenter, gameResultEvent, gameResultResponse, resultMap, extraMap);
    }

    private static Runnable createInstance(HappyBullPresenter happyBullPresenter, GameResultEvent gameResultEvent, GameResultResponse gameResultResponse, Map resultMap, Map extraMap) {
        return new HappyBullGameResultUpdateTask(happyBullPresenter, gameResultEvent, gameResultResponse, resultMap, extraMap);
    }

    @Override
    public void run() {
        presenter.showResultDelayed(this.event, this.response, this.resultMap, this.extraMap);
    }
}
