/*
 * Wraps a SuccessCallback so that an Integer result is handed, with the group id captured at
 * creation, to DataClient.forwardGroupCount.
 */
package com.seldaren.kratos.data.api;

final class CountCallback implements SuccessCallback {

    private final SuccessCallback next;
    private final String groupId;

    private CountCallback(SuccessCallback next, String groupId) {
        this.next = next;
        this.groupId = groupId;
    }

    public static SuccessCallback create(SuccessCallback next, String groupId) {
        return new CountCallback(next, groupId);
    }

    @Override
    public void onSuccess(Object arg) {
        // The cast throws ClassCastException if the success argument is not an Integer.
        DataClient.forwardGroupCount(next, groupId, (Integer) arg);
    }
}
