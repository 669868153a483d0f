/*
 * Runnable that holds a menu list and, when run, saves it through LiveInPresenter.saveMenus;
 * showMenus passes it to ThreadUtils.execute instead of writing inline.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.ClientMenu;

import java.util.List;

final class ClientMenuSaveTask implements Runnable {
    private final List<ClientMenu> menus;

    private ClientMenuSaveTask(List<ClientMenu> menus) {
        this.menus = menus;
    }

    public static Runnable of(List<ClientMenu> menus) {
        return new ClientMenuSaveTask(menus);
    }

    @Override
    public void run() {
        LiveInPresenter.saveMenus(menus);
    }
}
