/*
 * Stream mapping function that returns the value of GroupInfoPresenter.getRealmMember unchanged,
 * null included, for each GroupMember passed to apply.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.GroupMember;


/**
 * Maps each GroupMember to whatever getRealmMember returns for it on this presenter. Items of any
 * other type throw ClassCastException.
 */
final class GroupMemberToRealmMapper implements com.annimon.stream.function.Function {
    /**
     * All items mapped by one instance go through this same presenter, fixed when of or create
     * builds the mapper.
     */
    private final GroupInfoPresenter presenter;

    private GroupMemberToRealmMapper(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Function of(GroupInfoPresenter presenter) {
        return new GroupMemberToRealmMapper(presenter);
    }

    private static com.annimon.stream.function.Function create(GroupInfoPresenter presenter) {
        return new GroupMemberToRealmMapper(presenter);
    }

    @Override
    public Object apply(Object obj) {
        return this.presenter.getRealmMember((GroupMember) obj);
    }
}
