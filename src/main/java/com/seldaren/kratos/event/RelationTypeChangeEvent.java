/*
 * Pairs an int user id with a RelationType, both final and set together. Neither is checked, so a
 * zero id or a null type passes through as given.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.RelationType;

public class RelationTypeChangeEvent {
    private final int userId;
    private final RelationType relationType;

    public RelationTypeChangeEvent(int userId, RelationType relationType) {
        this.userId = userId;
        this.relationType = relationType;
    }

    public int getUserId() {
        return userId;
    }

    public RelationType getRelationType() {
        return relationType;
    }
}
