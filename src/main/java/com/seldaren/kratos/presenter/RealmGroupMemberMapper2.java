package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmGroupMember;


/**
 * This stateless shared mapper turns a RealmGroupMember into the result of toGroupMember. It needs
 * no presenter because that method is static.
 */
final class RealmGroupMemberMapper2 implements com.annimon.stream.function.Function {
    private static final RealmGroupMemberMapper2 instance = new RealmGroupMemberMapper2();

    private RealmGroupMemberMapper2() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return GroupInfoPresenter.toGroupMember((RealmGroupMember) obj);
    }
}
