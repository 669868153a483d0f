/*
 * Click listener that keeps a friend entry and its row position and, on a click, hands both with
 * the clicked view to the static InviteFriendAdapter.postGetDiamondEvent, holding no adapter
 * instance.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.response.InviteFriend;

final class InviteFriendClickListener implements View.OnClickListener {
    private final InviteFriend friend;
    private final int position;

    private InviteFriendClickListener(InviteFriend friend, int position) {
        this.friend = friend;
        this.position = position;
    }

    public static View.OnClickListener create(InviteFriend friend, int position) {
        return new InviteFriendClickListener(friend, position);
    }

    @Override
    public void onClick(View v) {
        InviteFriendAdapter.postGetDiamondEvent(friend, position, v);
    }
}
