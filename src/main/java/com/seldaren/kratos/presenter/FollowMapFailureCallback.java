/*
 * Result callback that routes a failed follow-map request to a second failure handler,
 * onLaterFollowMapPageFailed, which is separate from the one used by FollowMapCallback. It holds
 * only the presenter reference.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.Map;

/**
 * Result callback that passes code, url and the value, cast to Map, to
 * FollowAndFansFragmentPresenter.onLaterFollowMapPageFailed.
 */
final class FollowMapFailureCallback implements ApiResultCallback {
	private final FollowAndFansFragmentPresenter presenter;

	private FollowMapFailureCallback(FollowAndFansFragmentPresenter presenter) {
		this.presenter = presenter;
	}

	public static ApiResultCallback create(FollowAndFansFragmentPresenter presenter) {
		return new FollowMapFailureCallback(presenter);
	}

	private static ApiResultCallback newInstance(FollowAndFansFragmentPresenter presenter) {
		return new FollowMapFailureCallback(presenter);
	}

	@Override
	public void onResult(DataClient.Code code, String url, Object value) {
		// The value is cast to Map before the call; a non-Map value throws ClassCastException,
		// while null passes through.
		FollowAndFansFragmentPresenter.onLaterFollowMapPageFailed(presenter, code, url, (Map) value);
	}
}
