/*
 * Contract for the lucky fruit game screen: chip list and chip placement, selected slot,
 * multiplier and bet amount, balance, prize, pot and jackpot, countdown, big prize notices,
 * loading state and an enable switch; getActivity gives the host Activity.
 */
package com.seldaren.kratos.view.contract;

import android.app.Activity;
import android.view.View;

import com.seldaren.kratos.data.api.response.ChipListBean;
import com.seldaren.kratos.data.api.response.LuckyFruitBigPrize;

import java.util.List;

public interface LuckyFruitView extends BaseView {
    void setSelected(int position);

    void setPrize(long prize);

    void showChips(List<ChipListBean> chips);

    void setMultiplier(int mul);

    void showBigPrize(LuckyFruitBigPrize message);

    void setEnabled(boolean isEnable);

    void showChipAt(View v, int lastSelectIndex);

    void setCountdown(int countdown);

    Activity getActivity();

    void setBetAmount(int selectMultiple, long betAmount);

    void showLoading();

    void setBalance(long balance);

    void hideLoading();

    void setJackpot(long jackPort);

    void setPot(long pot);
}
