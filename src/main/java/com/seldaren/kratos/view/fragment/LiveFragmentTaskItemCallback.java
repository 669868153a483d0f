/*
 * Carries request-time context into a success callback: the original task item and two ints are
 * captured when the request is made and passed, together with the response item, to
 * LiveFragment.onTaskReceived.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.TaskItem;

final class LiveFragmentTaskItemCallback implements SuccessCallback {
    private final LiveFragment fragment;
    private final TaskItem taskItem;
    private final int firstValue;
    /**
     * These values are never changed after construction, so later changes in the fragment do not
     * affect what this callback reports.
     */
    private final int secondValue;

    private LiveFragmentTaskItemCallback(LiveFragment liveFragment, TaskItem taskItem, int firstValue, int secondValue) {
        this.fragment = liveFragment;
        this.taskItem = taskItem;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public static SuccessCallback create(LiveFragment liveFragment, TaskItem taskItem, int firstValue, int secondValue) {
        return new LiveFragmentTaskItemCallback(liveFragment, taskItem, firstValue, secondValue);
    }

    private static SuccessCallback newInstance(LiveFragment liveFragment, TaskItem taskItem, int firstValue, int secondValue) {
        return new LiveFragmentTaskItemCallback(liveFragment, taskItem, firstValue, secondValue);
    }

    @Override
    public void onSuccess(Object obj) {
        // For example, create(f, item, 2, 5) followed by onSuccess(result) calls
        // f.onTaskReceived(item, 2, 5, result); the cast throws if result is not a TaskItem.
        this.fragment.onTaskReceived(this.taskItem, this.firstValue, this.secondValue, (TaskItem) obj);
    }
}
