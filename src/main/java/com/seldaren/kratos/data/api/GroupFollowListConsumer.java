/*
 * Stream consumer that calls DataClient.readCachedFollowList for each RealmGroupFollowList
 * element, using the map fixed at creation.
 */
package com.seldaren.kratos.data.api;

import com.seldaren.kratos.data.api.response.realm.RealmGroupFollowList;

import java.util.Map;

final class GroupFollowListConsumer implements com.annimon.stream.function.Consumer {

    /**
     * The same map reference is passed for every accepted element.
     */
    private final Map groups;

    private GroupFollowListConsumer(Map groups) {
        this.groups = groups;
    }

    public static com.annimon.stream.function.Consumer create(Map groups) {
        return new GroupFollowListConsumer(groups);
    }

    @Override
    public void accept(Object value) {
        DataClient.readCachedFollowList(groups, (RealmGroupFollowList) value);
    }
}
