package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.response.GameWinner;

/**
 * Forwards a click on a head winner row, with its winner, to adapter.openHeadProfile. Instances come only
 * from create.
 */
final class GameWinnerHeadClickListener implements View.OnClickListener {
    private final GameWinnerItemAdapter adapter;
    private final GameWinner winner;

    private GameWinnerHeadClickListener(GameWinnerItemAdapter adapter, GameWinner winner) {
        this.adapter = adapter;
        this.winner = winner;
    }

    public static View.OnClickListener create(GameWinnerItemAdapter adapter, GameWinner winner) {
        return new GameWinnerHeadClickListener(adapter, winner);
    }

    @Override
    public void onClick(View v) {
        adapter.openHeadProfile(winner, v);
    }
}
