/*
 * Turns a LiveUserEnterRoomData into a click listener; each click passes the captured data and the
 * clicked view to the static onAvatarClick handler of the enter-room item view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.LiveUserEnterRoomData;


final class LiveUserEnterRoomClickListener implements View.OnClickListener {
    /**
     * Fixed at creation, so rebinding the row to other data needs a new listener from create.
     */
    private final LiveUserEnterRoomData data;

    private LiveUserEnterRoomClickListener(LiveUserEnterRoomData liveUserEnterRoomData) {
        this.data = liveUserEnterRoomData;
    }

    public static View.OnClickListener create(LiveUserEnterRoomData liveUserEnterRoomData) {
        return new LiveUserEnterRoomClickListener(liveUserEnterRoomData);
    }

    private static View.OnClickListener newInstance(LiveUserEnterRoomData liveUserEnterRoomData) {
        return new LiveUserEnterRoomClickListener(liveUserEnterRoomData);
    }

    @Override
    public void onClick(View view) {
        LiveUserEnterRoomItemView.onAvatarClick(this.data, view);
    }
}
