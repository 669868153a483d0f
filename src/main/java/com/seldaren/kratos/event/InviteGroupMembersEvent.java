/*
 * Immutable pair of a Group and a list of GroupMember entries. The list reference is stored as
 * passed rather than copied, so later changes by the caller show through getInviteGroupMembers.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.GroupMember;
import java.util.List;

public class InviteGroupMembersEvent {
    private final Group group;
    private final List<GroupMember> inviteGroupMembers;

    public InviteGroupMembersEvent(Group group, List<GroupMember> inviteGroupMembers) {
        this.group = group;
        this.inviteGroupMembers = inviteGroupMembers;
    }

    public Group getGroup() {
        return group;
    }

    public List<GroupMember> getInviteGroupMembers() {
        return inviteGroupMembers;
    }
}
