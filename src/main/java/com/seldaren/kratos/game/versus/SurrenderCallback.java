/*
 * Bridges the surrender popup to the presenter. onSurrender calls forceSurrender, which reports a
 * bet timeout to the view and sends a surrender request for the current room and bout.
 * showActionPopup sets a fresh instance each time the popup is shown.
 */
package com.seldaren.kratos.game.versus;

import com.seldaren.kratos.util.FightingSurrenderPopup;

final class SurrenderCallback implements FightingSurrenderPopup.SurrenderListener {
    private final FightingPresenter presenter;

    private SurrenderCallback(FightingPresenter presenter) {
        this.presenter = presenter;
    }

    public static FightingSurrenderPopup.SurrenderListener create(FightingPresenter presenter) {
        return new SurrenderCallback(presenter);
    }

    private static FightingSurrenderPopup.SurrenderListener createDefault(final FightingPresenter presenter) {
        return new SurrenderCallback(presenter);
    }

    @Override
    public void onSurrender() {
        presenter.forceSurrender();
    }
}
