/*
 * Success callback bound to one GroupInfoPresenter: when the data call succeeds, it casts the
 * result to GroupMemberList and passes it to that presenter's onMembersLoaded.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.GroupMemberList;


final class GroupMemberListCallback implements SuccessCallback {
    /**
     * Because it holds a specific presenter, each presenter gets its own callback from of.
     */
    private final GroupInfoPresenter presenter;

    private GroupMemberListCallback(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback of(GroupInfoPresenter presenter) {
        return new GroupMemberListCallback(presenter);
    }

    private static SuccessCallback create(GroupInfoPresenter presenter) {
        return new GroupMemberListCallback(presenter);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.onMembersLoaded((GroupMemberList) obj);
    }
}
