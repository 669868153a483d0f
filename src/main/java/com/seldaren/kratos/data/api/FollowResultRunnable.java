/*
 * Captures a success flag, follow response, user and list position. DataClient.postFollowResult is
 * called with them later, on whichever thread runs this Runnable.
 */
package com.seldaren.kratos.data.api;

import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.User;

final class FollowResultRunnable implements Runnable {

    /**
     * Passed through as given; this class does not compute it, so the creator decides what counts
     * as success.
     */
    private final boolean success;
    private final FollowResponse response;
    private final User user;
    private final int position;

    private FollowResultRunnable(boolean success, FollowResponse response, User user,
            int position) {
        this.success = success;
        this.response = response;
        this.user = user;
        this.position = position;
    }

    public static Runnable create(boolean success, FollowResponse response, User user,
            int position) {
        return new FollowResultRunnable(success, response, user, position);
    }

    @Override
    public void run() {
        DataClient.postFollowResult(success, response, user, position);
    }
}
