package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.GroupMember;


/**
 * Maps each GroupMember to whatever getRealmMember returns for it on this presenter. Items of any
 * other type throw ClassCastException.
 */
final class GroupMemberMapper2 implements com.a.a.a.e {
    private final GroupInfoPresenter presenter;

    private GroupMemberMapper2(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.a.a.a.e of(GroupInfoPresenter presenter) {
        return new GroupMemberMapper2(presenter);
    }

    private static com.a.a.a.e create(GroupInfoPresenter presenter) {
        return new GroupMemberMapper2(presenter);
    }

    @Override
    public Object apply(Object obj) {
        return this.presenter.getRealmMember((GroupMember) obj);
    }
}
