/*
 * Binds one GroupInfoPresenter and one member map into a Runnable. Each run calls
 * saveMembersToRealm with that map, so running the task twice saves twice.
 */
package com.seldaren.kratos.presenter;

import java.util.Map;

/**
 * Hands the map captured at construction to saveMembersToRealm each time it runs. The task stores
 * the reference, not a copy, so later changes to the map are seen.
 */
final class SaveGroupMembersTask implements Runnable {
    private final GroupInfoPresenter presenter;
    /**
     * Raw Map: key and value types are not checked here, and saveMembersToRealm receives exactly
     * what the caller put in.
     */
    private final Map map;

    private SaveGroupMembersTask(GroupInfoPresenter presenter, Map map) {
        this.presenter = presenter;
        this.map = map;
    }

    public static Runnable of(GroupInfoPresenter presenter, Map map) {
        return new SaveGroupMembersTask(presenter, map);
    }

    private static Runnable create(GroupInfoPresenter presenter, Map map) {
        return new SaveGroupMembersTask(presenter, map);
    }

    @Override
    public void run() {
        this.presenter.saveMembersToRealm(this.map);
    }
}
