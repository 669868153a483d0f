/*
 * Singleton function that turns a ClientMenu into its Realm record by calling
 * LiveInPresenter.toRealmMenu. LiveInPresenter.saveMenus maps each fetched menu through it before
 * writing to Realm.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.ClientMenu;
import com.seldaren.kratos.data.api.response.RealmClientMenu;

final class ClientMenuRealmMapper implements com.annimon.stream.function.Function<ClientMenu, RealmClientMenu> {
    private static final ClientMenuRealmMapper INSTANCE = new ClientMenuRealmMapper();

    private ClientMenuRealmMapper() {
    }

    public static com.annimon.stream.function.Function<ClientMenu, RealmClientMenu> get() {
        return INSTANCE;
    }

    @Override
    public RealmClientMenu apply(ClientMenu clientMenu) {
        return LiveInPresenter.toRealmMenu(clientMenu);
    }
}
