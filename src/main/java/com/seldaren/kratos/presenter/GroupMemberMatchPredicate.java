/*
 * Stream Predicate that holds one GroupMember and keeps the elements GroupInfoPresenter.isSameUser
 * matches to it, with the held member passed first and the tested element second.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.GroupMember;


final class GroupMemberMatchPredicate implements com.annimon.stream.function.Predicate {
    private final GroupMember member;

    private GroupMemberMatchPredicate(GroupMember groupMember) {
        this.member = groupMember;
    }

    public static com.annimon.stream.function.Predicate of(GroupMember groupMember) {
        return new GroupMemberMatchPredicate(groupMember);
    }

    private static com.annimon.stream.function.Predicate create(GroupMember groupMember) {
        return new GroupMemberMatchPredicate(groupMember);
    }

    @Override
    public boolean test(Object obj) {
        // Each element is cast to GroupMember, so other element types throw ClassCastException.
        return GroupInfoPresenter.isSameUser(this.member, (GroupMember) obj);
    }
}
