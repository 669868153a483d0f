/*
 * Adapts the data client's raw result callback to the presenter's onFollowMapFailed handler. It
 * keeps only the presenter reference, so all request details come from the code, url and value the
 * client supplies.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.Map;

/**
 * Result callback that passes code, url and the value, cast to Map, to
 * FollowAndFansFragmentPresenter.onFollowMapFailed.
 */
final class FollowMapCallback implements ApiResultCallback {
	private final FollowAndFansFragmentPresenter presenter;

	private FollowMapCallback(FollowAndFansFragmentPresenter presenter) {
		this.presenter = presenter;
	}

	public static ApiResultCallback create(FollowAndFansFragmentPresenter presenter) {
		return new FollowMapCallback(presenter);
	}

	private static ApiResultCallback newInstance(FollowAndFansFragmentPresenter presenter) {
		return new FollowMapCallback(presenter);
	}

	@Override
	public void onResult(DataClient.Code code, String url, Object value) {
		// The value is cast to Map; null passes as null, and any other non-Map type throws
		// ClassCastException.
		FollowAndFansFragmentPresenter.onFollowMapFailed(presenter, code, url, (Map) value);
	}
}
