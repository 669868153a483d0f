/*
 * Binds a requested RelationType to one changeRelation call so the success path knows which
 * relation was asked for. onSuccess passes that type, together with the payload cast to
 * FollowResponse, to onRelationChanged.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.RelationType;

final class RelationChangeCallback implements SuccessCallback {
    private final UserDetailPresenter presenter;
    /**
     * The requested relation, fixed when the request is made. onRelationChanged applies this value
     * rather than anything read from the response.
     */
    private final RelationType type;

    private RelationChangeCallback(UserDetailPresenter presenter, RelationType type) {
        this.presenter = presenter;
        this.type = type;
    }

    public static SuccessCallback of(UserDetailPresenter presenter, RelationType type) {
        return new RelationChangeCallback(presenter, type);
    }

    private static SuccessCallback create(UserDetailPresenter presenter, RelationType type) {
        return new RelationChangeCallback(presenter, type);
    }

    @Override
    public void onSuccess(Object arg) {
        presenter.onRelationChanged(type, (FollowResponse) arg);
    }
}
