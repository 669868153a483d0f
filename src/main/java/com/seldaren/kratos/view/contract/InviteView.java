/*
 * Contract for the invite screen: invite info, a friend list, a single friend row replaced at a
 * given position, and loading and empty states.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.InviteFriend;
import com.seldaren.kratos.data.api.response.InviteInfo;

import java.util.List;

public interface InviteView extends BaseView {

    Context getContext();

    void showEmpty();

    void hideLoading();

    void showLoading();

    void showFriends(List<InviteFriend> friends);

    void showInviteInfo(InviteInfo inviteInfo);

    void updateFriend(InviteFriend friend, int position);
}
