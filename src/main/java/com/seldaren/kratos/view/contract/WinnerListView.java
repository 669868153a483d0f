/*
 * Contract for a winner list screen; showWinners passes the WinnerListActivity.WinnerType, the
 * winners and an end-of-list flag.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.GameWinner;
import com.seldaren.kratos.view.activity.WinnerListActivity;

import java.util.List;

public interface WinnerListView extends BaseView {

    Context getContext();

    void showEmpty();

    void showWinners(WinnerListActivity.WinnerType winnerType, List<GameWinner> winners, boolean noMoreResults);
}
