/*
 * Drives a chat group creation screen. Friends and the selected members arrive as separate
 * ChatGroupCreatePresenter.Item lists; showFriends also flags whether the list is a search result.
 * Search failures come as a message string, and invite mode is switched by a boolean.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.presenter.ChatGroupCreatePresenter;
import java.util.List;

public interface ChatGroupCreateView extends BaseView {
    void close();

    void hideLoading();

    void refreshAdapter();

    void setInviteMode(boolean inviteMode);

    void showFriends(List<ChatGroupCreatePresenter.Item> items, boolean searchMode);

    void showLoading();

    void showSearchError(String errorMsg);

    void showSelected(List<ChatGroupCreatePresenter.Item> selected);

    void updateHeaderColor(int status, int count);

}
