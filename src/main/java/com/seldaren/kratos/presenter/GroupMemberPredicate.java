/*
 * Stateless shared stream Predicate that keeps GroupMember elements for which
 * GroupInfoPresenter.isCreator returns true.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.GroupMember;


final class GroupMemberPredicate implements com.annimon.stream.function.Predicate {
    private static final GroupMemberPredicate instance = new GroupMemberPredicate();

    private GroupMemberPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        // Non-GroupMember elements throw ClassCastException.
        return GroupInfoPresenter.isCreator((GroupMember) obj);
    }
}
