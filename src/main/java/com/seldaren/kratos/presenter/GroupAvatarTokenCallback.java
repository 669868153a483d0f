/*
 * Success callback that calls GroupInfoPresenter.uploadFile with the name captured by of and the
 * value it receives.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;


/**
 * Keeps the name given at construction and pairs it with each success value when calling
 * uploadFile. That value must be a String or null.
 */
final class GroupAvatarTokenCallback implements SuccessCallback {
    private final GroupInfoPresenter presenter;
    private final String name;

    private GroupAvatarTokenCallback(GroupInfoPresenter presenter, String str) {
        this.presenter = presenter;
        this.name = str;
    }

    public static SuccessCallback of(GroupInfoPresenter presenter, String str) {
        return new GroupAvatarTokenCallback(presenter, str);
    }

    private static SuccessCallback create(GroupInfoPresenter presenter, String str) {
        return new GroupAvatarTokenCallback(presenter, str);
    }

    @Override
    public void onSuccess(Object obj) {
        // Argument order matters: the stored name goes first and the received String second; a
        // non-String value throws ClassCastException before uploadFile runs.
        this.presenter.uploadFile(this.name, (String) obj);
    }
}
