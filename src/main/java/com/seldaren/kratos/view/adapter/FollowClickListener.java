/*
 * Holds one adapter and one user and forwards each click to FollowAdapter.onItemClick with that
 * user and the clicked view; create is the only way to build one.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.response.User;

final class FollowClickListener implements View.OnClickListener {
    private final FollowAdapter adapter;
    private final User user;

    private FollowClickListener(FollowAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    public static View.OnClickListener create(FollowAdapter adapter, User user) {
        return new FollowClickListener(adapter, user);
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClick(user, v);
    }
}
