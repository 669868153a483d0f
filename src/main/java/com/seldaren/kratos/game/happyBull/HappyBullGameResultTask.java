/*
 * Defers the display of a game result. create captures the presenter, the result event, the socket
 * response and a result map. run later passes the event, response and map unchanged to
 * showResultAfterDelay, so this runnable can be posted to run after a delay.
 */
package com.seldaren.kratos.game.happyBull;

import com.seldaren.kratos.data.api.socket.response.GameResultResponse;
import com.seldaren.kratos.event.GameResultEvent;

import java.util.Map;

final class HappyBullGameResultTask implements Runnable {
    private final HappyBullPresenter presenter;
    private final GameResultEvent event;
    private final GameResultResponse response;
    /**
     * Raw map held by reference and not copied, so changes made to it between create and run are
     * what the presenter sees.
     */
    private final Map resultMap;

    private HappyBullGameResultTask(HappyBullPresenter happyBullPresenter, GameResultEvent gameResultEvent, GameResultResponse gameResultResponse, Map map) {
        this.presenter = happyBullPresenter;
        this.event = gameResultEvent;
        this.response = gameResultResponse;
        this.resultMap = map;
    }

    public static Runnable create(HappyBullPresenter happyBullPresenter, GameResultEvent gameResultEvent, GameResultResponse gameResultResponse, Map map) {
        return new HappyBullGameResultTask(happyBullPresenter, gameResultEvent, gameResultResponse, map);
    }

    private static Runnable createInstance(HappyBullPresenter happyBullPresenter, GameResultEvent gameResultEvent, GameResultResponse gameResultResponse, Map map) {
        return new HappyBullGameResultTask(happyBullPresenter, gameResultEvent, gameResultResponse, map);
    }

    @Override
    public void run() {
        presenter.showResultAfterDelay(this.event, this.response, this.resultMap);
    }
}
