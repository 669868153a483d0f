/*
 * Stream consumer that calls DataClient.dropStaleFollowList for each RealmGroupFollowList element,
 * using the map fixed at creation.
 */
package com.seldaren.kratos.data.api;

import com.seldaren.kratos.data.api.response.realm.RealmGroupFollowList;

import java.util.Map;

final class GroupFollowListUpdateConsumer implements com.annimon.stream.function.Consumer {

    /**
     * The same map reference is shared across every accepted element.
     */
    private final Map groups;

    private GroupFollowListUpdateConsumer(Map groups) {
        this.groups = groups;
    }

    public static com.annimon.stream.function.Consumer create(Map groups) {
        return new GroupFollowListUpdateConsumer(groups);
    }

    @Override
    public void accept(Object value) {
        DataClient.dropStaleFollowList(groups, (RealmGroupFollowList) value);
    }
}
