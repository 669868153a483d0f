/*
 * Turns a successful API response into a task dialog on the held LiveFragment, casting the untyped
 * payload; instances come only from create.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.TaskInfo;

final class LiveFragmentTaskInfoCallback implements SuccessCallback {
    private final LiveFragment fragment;

    private LiveFragmentTaskInfoCallback(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static SuccessCallback create(LiveFragment liveFragment) {
        return new LiveFragmentTaskInfoCallback(liveFragment);
    }

    private static SuccessCallback newInstance(LiveFragment liveFragment) {
        return new LiveFragmentTaskInfoCallback(liveFragment);
    }

    @Override
    public void onSuccess(Object obj) {
        // A payload that is not a TaskInfo throws ClassCastException here; null passes through to
        // showTaskDialog unchecked.
        this.fragment.showTaskDialog((TaskInfo) obj);
    }
}
