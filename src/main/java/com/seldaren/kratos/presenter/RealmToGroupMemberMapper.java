/*
 * Adapts GroupInfoPresenter.toGroupMember to the Stream Function interface, so Realm group members
 * can be mapped inside a stream.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmGroupMember;


/**
 * This stateless shared mapper turns a RealmGroupMember into the result of toGroupMember. It needs
 * no presenter because that method is static.
 */
final class RealmToGroupMemberMapper implements com.annimon.stream.function.Function {
    private static final RealmToGroupMemberMapper instance = new RealmToGroupMemberMapper();

    private RealmToGroupMemberMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Any element that is not a RealmGroupMember throws ClassCastException here.
        return GroupInfoPresenter.toGroupMember((RealmGroupMember) obj);
    }
}
