/*
 * Success callback for LiveInPresenter.fetchMenus that passes the menu list to showMenus, which
 * shows it when a view is attached and schedules saving it to Realm.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.ClientMenu;

import java.util.List;

final class LiveInMenuCallback implements SuccessCallback<List<ClientMenu>> {
    private final LiveInPresenter presenter;

    private LiveInMenuCallback(LiveInPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback<List<ClientMenu>> of(LiveInPresenter presenter) {
        return new LiveInMenuCallback(presenter);
    }

    @Override
    public void onSuccess(List<ClientMenu> data) {
        presenter.showMenus(data);
    }
}
