/*
 * Connects the setting dialog's invite callback to the presenter when a user is selected. The
 * selected user's response goes to showOpponentInfo, which shows that user's avatar and nickname
 * as the waiting invitee. showInvitationDialog attaches an instance only when the invitation id is
 * positive.
 */
package com.seldaren.kratos.game.versus;

import com.seldaren.kratos.data.api.response.FightSearchUserResponse;
import com.seldaren.kratos.view.customview.customDialog.FightingSettingDialog;

final class OpponentInfoCallback implements FightingSettingDialog.DialogInterfaceInviteCallbackHolder {
    private final FightingPresenter presenter;

    private OpponentInfoCallback(FightingPresenter presenter) {
        this.presenter = presenter;
    }

    public static FightingSettingDialog.DialogInterfaceInviteCallbackHolder create(FightingPresenter presenter) {
        return new OpponentInfoCallback(presenter);
    }

    private static FightingSettingDialog.DialogInterfaceInviteCallbackHolder createDefault(final FightingPresenter presenter) {
        return new OpponentInfoCallback(presenter);
    }

    @Override
    public void onUserSelected(FightSearchUserResponse response) {
        presenter.showOpponentInfo(response);
    }
}
