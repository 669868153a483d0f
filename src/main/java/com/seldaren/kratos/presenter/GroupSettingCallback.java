/*
 * Success callback that casts each payload to CreateGroupResult and passes it to
 * onGroupSettingUpdated on the bound GroupInfoPresenter; of is the factory callers use.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.CreateGroupResult;


/**
 * Sends the CreateGroupResult to the presenter's own onGroupSettingUpdated.
 * GroupAvatarUpdateCallback does the same for a GroupAvatarUploadListener instead of the presenter.
 */
final class GroupSettingCallback implements SuccessCallback {
    /**
     * One presenter per instance, set at construction; a payload that is not a CreateGroupResult
     * or null throws ClassCastException before the presenter is reached.
     */
    private final GroupInfoPresenter presenter;

    private GroupSettingCallback(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback of(GroupInfoPresenter presenter) {
        return new GroupSettingCallback(presenter);
    }

    private static SuccessCallback create(GroupInfoPresenter presenter) {
        return new GroupSettingCallback(presenter);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.onGroupSettingUpdated((CreateGroupResult) obj);
    }
}
