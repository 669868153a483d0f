/*
 * Binds a SettingEditPresenter to the group name that was submitted, so a successful update calls
 * onGroupNameEdited with that name and the payload cast to CreateGroupResult.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.CreateGroupResult;

final class GroupEditCallback implements SuccessCallback {
    private final SettingEditPresenter presenter;
    /**
     * The submitted text, which onGroupNameEdited posts inside a ChangeGroupInfoEvent.
     */
    private final String content;

    private GroupEditCallback(SettingEditPresenter settingEditPresenter, String str) {
        this.presenter = settingEditPresenter;
        this.content = str;
    }

    public static SuccessCallback of(SettingEditPresenter settingEditPresenter, String str) {
        return new GroupEditCallback(settingEditPresenter, str);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.onGroupNameEdited(this.content, (CreateGroupResult) obj);
    }
}
