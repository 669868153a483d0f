/*
 * Runnable that holds one User, captured when it is created, and passes it to the static
 * LiveFragmentPresenter.addUser each time it runs.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.User;

final class UserRunnable implements Runnable {

    private final User user;

    private UserRunnable(User user) {
        this.user = user;
    }

    public static Runnable create(User user) {
        return new UserRunnable(user);
    }

    @Override
    public void run() {
        LiveFragmentPresenter.addUser(this.user);
    }
}
