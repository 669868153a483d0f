/*
 * Wraps a SuccessCallback so that a List result is handed, with the group id captured at creation,
 * to DataClient.forwardGroupMembers.
 */
package com.seldaren.kratos.data.api;

import java.util.List;

final class GroupMembersCallback implements SuccessCallback {

    private final SuccessCallback next;
    private final String groupId;

    private GroupMembersCallback(SuccessCallback next, String groupId) {
        this.next = next;
        this.groupId = groupId;
    }

    public static SuccessCallback create(SuccessCallback next, String groupId) {
        return new GroupMembersCallback(next, groupId);
    }

    @Override
    public void onSuccess(Object arg) {
        // A success argument that is not a List throws ClassCastException.
        DataClient.forwardGroupMembers(next, groupId, (List) arg);
    }
}
