/*
 * Stateless shared stream Predicate that keeps GroupMember elements for which
 * GroupInfoPresenter.isOwner returns true.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.GroupMember;


final class GroupMemberCheckPredicate implements com.annimon.stream.function.Predicate {
    private static final GroupMemberCheckPredicate instance = new GroupMemberCheckPredicate();

    private GroupMemberCheckPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        // Elements that are not GroupMember throw ClassCastException at this cast.
        return GroupInfoPresenter.isOwner((GroupMember) obj);
    }
}
