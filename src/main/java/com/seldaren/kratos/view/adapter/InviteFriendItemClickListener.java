/*
 * Click listener that keeps an InviteFriendAdapter, a row position and a friend entry, and on a
 * click calls that adapter's onGetDiamondClick with them and the clicked view, so the handling
 * runs on that same adapter instance.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.response.InviteFriend;

final class InviteFriendItemClickListener implements View.OnClickListener {
    private final InviteFriendAdapter owner;
    private final int position;
    private final InviteFriend friend;

    private InviteFriendItemClickListener(InviteFriendAdapter owner, int position, InviteFriend friend) {
        this.owner = owner;
        this.position = position;
        this.friend = friend;
    }

    public static View.OnClickListener create(InviteFriendAdapter owner, int position, InviteFriend friend) {
        return new InviteFriendItemClickListener(owner, position, friend);
    }

    @Override
    public void onClick(View v) {
        owner.onGetDiamondClick(position, friend, v);
    }
}
