/*
 * Gets the user's game coin balance and the summed bet together in a single callback.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

public interface BaijialeBetView extends BaseView {
    void onBalanceChanged(long userGameCoin, long sumBet);

    Context getContext();

}
