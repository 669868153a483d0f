/*
 * Defers a follow notification. The follow response, list position and user are captured when
 * create is called and passed to DataClient.notifyFollowed only when run executes. This lets the
 * call be queued and run later on whatever thread runs the Runnable.
 */
package com.seldaren.kratos.data.api;

import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.User;

final class FollowNotifyRunnable implements Runnable {

    private final FollowResponse response;
    private final int position;
    private final User user;

    private FollowNotifyRunnable(FollowResponse response, int position, User user) {
        this.response = response;
        this.position = position;
        this.user = user;
    }

    public static Runnable create(FollowResponse response, int position, User user) {
        return new FollowNotifyRunnable(response, position, user);
    }

    @Override
    public void run() {
        DataClient.notifyFollowed(response, position, user);
    }
}
