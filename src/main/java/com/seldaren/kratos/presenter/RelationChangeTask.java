/*
 * A deferred Realm write for a relation change. It captures the presenter, the target user id and
 * the relation when it is created, and run later calls saveRelationToRealm with them. The
 * presenter hands these tasks to ThreadUtils.runInBackground.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.RelationType;

final class RelationChangeTask implements Runnable {
    private final UserDetailPresenter presenter;
    private final int userId;
    private final RelationType type;

    private RelationChangeTask(UserDetailPresenter presenter, int userId, RelationType type) {
        this.presenter = presenter;
        this.userId = userId;
        this.type = type;
    }

    public static Runnable of(UserDetailPresenter presenter, int userId, RelationType type) {
        return new RelationChangeTask(presenter, userId, type);
    }

    private static Runnable create(UserDetailPresenter presenter, int userId, RelationType type) {
        return new RelationChangeTask(presenter, userId, type);
    }

    @Override
    public void run() {
        presenter.saveRelationToRealm(userId, type);
    }
}
