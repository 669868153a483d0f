/*
 * Defers a group update: the factory stores the three values, and a later call forwards them to
 * DataClient.
 */
package com.seldaren.kratos.data.api;

import java.util.concurrent.Callable;

/**
 * Captures the group id, name and avatar at creation and passes them to DataClient.updateGroupNow
 * unchanged and in the same order; call returns DataClient's result.
 */
final class GroupUpdateCallable implements Callable {

    /**
     * Set once at construction and never changed, so each call repeats the same update.
     */
    private final String groupId;
    private final String name;
    private final String avatar;

    private GroupUpdateCallable(String groupId, String name, String avatar) {
        this.groupId = groupId;
        this.name = name;
        this.avatar = avatar;
    }

    /**
     * Returns the raw Callable type, so callers see call's result as Object.
     */
    public static Callable create(String groupId, String name, String avatar) {
        return new GroupUpdateCallable(groupId, name, avatar);
    }

    @Override
    public Object call() {
        return DataClient.updateGroupNow(groupId, name, avatar);
    }
}
