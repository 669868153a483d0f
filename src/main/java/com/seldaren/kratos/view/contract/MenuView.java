/*
 * Contract for a menu screen that shows client menus, refresh fragments as pages and user details,
 * reports its current page index and can be told to refresh.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.ClientMenu;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.view.fragment.BaseRefreshFragment;

import java.util.List;

public interface MenuView extends BaseView {

    void refresh();

    Context getContext();

    int getCurrentPage();

    void showMenus(List<ClientMenu> menus);

    void showPages(List<BaseRefreshFragment> pages);

    void showUserInfo(UserDetailInfo userInfo);
}
