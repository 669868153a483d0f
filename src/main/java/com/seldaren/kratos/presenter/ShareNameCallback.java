package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

/**
 * Keeps the path given when the request was made and passes it with the returned token to
 * uploadPhoto. A non-String result throws ClassCastException.
 */
final class ShareNameCallback implements SuccessCallback {
    private final UserProfilePresenter owner;
    private final String name;

    private ShareNameCallback(UserProfilePresenter owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    private static SuccessCallback wrap(UserProfilePresenter owner, String name) {
        return new ShareNameCallback(owner, name);
    }

    @Override
    public void onSuccess(Object data) {
        owner.uploadPhoto((String) data, name);
    }

    public static SuccessCallback create(UserProfilePresenter owner, String name) {
        return ShareNameCallback.wrap(owner, name);
    }
}
