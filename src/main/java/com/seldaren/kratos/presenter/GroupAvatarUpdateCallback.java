/*
 * Success callback that delivers a CreateGroupResult to
 * GroupAvatarUploadListener.onGroupAvatarUpdated on the listener bound through of.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.CreateGroupResult;


/**
 * Targets the GroupAvatarUploadListener given at construction rather than the presenter, so each
 * listener needs its own instance. The success value must be a CreateGroupResult or null.
 */
final class GroupAvatarUpdateCallback implements SuccessCallback {
    /**
     * The only target of this callback; it is set once and never replaced, so results for one
     * request cannot reach another listener.
     */
    private final GroupInfoPresenter.GroupAvatarUploadListener listener;

    private GroupAvatarUpdateCallback(GroupInfoPresenter.GroupAvatarUploadListener listener) {
        this.listener = listener;
    }

    public static SuccessCallback of(GroupInfoPresenter.GroupAvatarUploadListener listener) {
        return new GroupAvatarUpdateCallback(listener);
    }

    private static SuccessCallback create(GroupInfoPresenter.GroupAvatarUploadListener listener) {
        return new GroupAvatarUpdateCallback(listener);
    }

    @Override
    public void onSuccess(Object obj) {
        this.listener.onGroupAvatarUpdated((CreateGroupResult) obj);
    }
}
