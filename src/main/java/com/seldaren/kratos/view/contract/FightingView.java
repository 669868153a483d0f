/*
 * Versus fight screen contract. The view hands its FightingPresenter back through getPresenter.
 * The callbacks fall into invite events (waiting, entered, cancelled, rejected), round events
 * (prepare, card deal, bet choice, bet timeout, settlement) and a broadcast that is shown as a
 * SpannableString and later hidden.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;
import android.text.SpannableString;
import com.seldaren.kratos.data.api.response.FightAccountResponse;
import com.seldaren.kratos.data.api.response.FightCardDealInfo;
import com.seldaren.kratos.data.api.response.FightInvitedResultResponse;
import com.seldaren.kratos.game.versus.FightingCharacter;
import com.seldaren.kratos.game.versus.FightingPresenter;

public interface FightingView extends BaseView {
    FightingPresenter getPresenter();

    void finishActivity();

    void hideWaitingInvitee();

    void onAccountSettled(FightAccountResponse accountResponse);

    /**
     * Three independent flags, so one call can report, for example, a doubled choice by the other
     * side.
     */
    void onBetChoice(boolean isOther, boolean isDouble, boolean isReset);

    void onBetTimeout();

    void onBroadcastHidden();

    void onCardDealt(FightCardDealInfo cardDealInfo);

    void onInviteCancelled();

    void onInviteRejected();

    void onInviteeEntered(FightInvitedResultResponse response);

    void onInviteeWaiting(String avatar, String name);

    void onPrepareChanged(boolean isPreparing);

    void setCharacter(FightingCharacter character);

    void showBroadcast(SpannableString content);

    void updateUserScore(long score);

    Context getContext();

}
