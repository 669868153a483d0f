/*
 * Failure-side counterpart of GroupsCallback. On an API result it forwards the status code, the
 * message and the payload to the listener's onGroupsFailed, together with the Groups captured at
 * creation.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Groups;

import java.util.Map;

final class GroupsErrorCallback implements ApiResultCallback {
    private final Groups groups;

    private final PrivateLiveSettingPresenter.GroupsLoadListener listener;

    private GroupsErrorCallback(PrivateLiveSettingPresenter.GroupsLoadListener listener, Groups groups) {
        this.listener = listener;
        this.groups = groups;
    }

    public static ApiResultCallback of(PrivateLiveSettingPresenter.GroupsLoadListener listener, Groups groups) {
        return new GroupsErrorCallback(listener, groups);
    }

    private static ApiResultCallback create(PrivateLiveSettingPresenter.GroupsLoadListener listener, Groups groups) {
        return new GroupsErrorCallback(listener, groups);
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // The payload is cast to Map. A null payload passes the cast unchanged, while a payload of
        // any other non-Map type throws ClassCastException.
        this.listener.onGroupsFailed(this.groups, code, str, (Map) obj);
    }
}
