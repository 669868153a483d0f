package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.response.GameWinner;

/**
 * Forwards a click on a winner row, with its winner, to adapter.openNormalProfile. Instances come only
 * from create.
 */
final class GameWinnerItemClickListener implements View.OnClickListener {
    private final GameWinnerItemAdapter adapter;
    private final GameWinner winner;

    private GameWinnerItemClickListener(GameWinnerItemAdapter adapter, GameWinner winner) {
        this.adapter = adapter;
        this.winner = winner;
    }

    public static View.OnClickListener create(GameWinnerItemAdapter adapter, GameWinner winner) {
        return new GameWinnerItemClickListener(adapter, winner);
    }

    @Override
    public void onClick(View v) {
        adapter.openNormalProfile(winner, v);
    }
}
