/*
 * Binds a SettingEditPresenter to the remind text that was submitted, so a successful group update
 * calls onGroupRemindEdited with that text and the payload cast to CreateGroupResult.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.CreateGroupResult;

final class GroupRemindCallback implements SuccessCallback {
    private final SettingEditPresenter presenter;
    /**
     * The submitted text, which onGroupRemindEdited posts inside a ChangeGroupInfoEvent.
     */
    private final String content;

    private GroupRemindCallback(SettingEditPresenter settingEditPresenter, String str) {
        this.presenter = settingEditPresenter;
        this.content = str;
    }

    public static SuccessCallback of(SettingEditPresenter settingEditPresenter, String str) {
        return new GroupRemindCallback(settingEditPresenter, str);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.onGroupRemindEdited(this.content, (CreateGroupResult) obj);
    }
}
