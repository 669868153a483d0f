/*
 * Shows dice bet records together with two coin figures as longs: the amount changed and the
 * total.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.presenter.DiceBetHistoryFragmentPresenter;

import java.util.List;

public interface DiceBetHistoryView extends BaseView {
    void showCoins(long gameCoinChanged, long totalCoins);

    void showRecords(List<DiceBetHistoryFragmentPresenter.DiceBetRecord> records);
}
