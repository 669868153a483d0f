/*
 * Success callback that pairs an API result with the Groups object captured when the callback was
 * built. It forwards both to the listener's onGroupsLoaded, so the listener gets those Groups
 * alongside the result.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.Groups;

import java.util.Map;

final class GroupsCallback implements SuccessCallback {
    private final Groups groups;

    private final PrivateLiveSettingPresenter.GroupsLoadListener listener;

    private GroupsCallback(PrivateLiveSettingPresenter.GroupsLoadListener listener, Groups groups) {
        this.listener = listener;
        this.groups = groups;
    }

    public static SuccessCallback of(PrivateLiveSettingPresenter.GroupsLoadListener listener, Groups groups) {
        return new GroupsCallback(listener, groups);
    }

    private static SuccessCallback create(PrivateLiveSettingPresenter.GroupsLoadListener listener, Groups groups) {
        return new GroupsCallback(listener, groups);
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is cast to a raw Map. A non-Map result throws here, and a null result passes
        // through as null.
        this.listener.onGroupsLoaded(this.groups, (Map) obj);
    }
}
