/*
 * Stateless callback, shared as one instance, that forwards a member-list request's code, message
 * and payload to the static GroupInfoPresenter.onLoadMembersError.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GroupMemberList;


final class GroupMemberListErrorCallback implements ApiResultCallback {
    private static final GroupMemberListErrorCallback instance = new GroupMemberListErrorCallback();

    private GroupMemberListErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // A null payload passes this cast unchanged.
        GroupInfoPresenter.onLoadMembersError(code, str, (GroupMemberList) obj);
    }
}
