/*
 * Connects the setting dialog's invite callback to the presenter for the search flow. The selected
 * user's response goes to updateOpponentInfo, which shows the avatar and nickname as the waiting
 * invitee. showSettingDialog attaches an instance to each dialog it builds.
 */
package com.seldaren.kratos.game.versus;

import com.seldaren.kratos.data.api.response.FightSearchUserResponse;
import com.seldaren.kratos.view.customview.customDialog.FightingSettingDialog;

final class OpponentSearchCallback implements FightingSettingDialog.DialogInterfaceInviteCallbackHolder {
    private final FightingPresenter presenter;

    private OpponentSearchCallback(FightingPresenter presenter) {
        this.presenter = presenter;
    }

    public static FightingSettingDialog.DialogInterfaceInviteCallbackHolder create(FightingPresenter presenter) {
        return new OpponentSearchCallback(presenter);
    }

    private static FightingSettingDialog.DialogInterfaceInviteCallbackHolder createDefault(final FightingPresenter presenter) {
        return new OpponentSearchCallback(presenter);
    }

    @Override
    public void onUserSelected(FightSearchUserResponse response) {
        presenter.updateOpponentInfo(response);
    }
}
