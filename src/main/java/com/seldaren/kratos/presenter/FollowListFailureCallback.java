/*
 * Result callback for a failed follow-list request, which routes the failure to the presenter's
 * onMoreSearchFailed handler. Like its sibling callbacks, it keeps only a presenter reference and
 * adds no state of its own.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

/**
 * Result callback that passes code, url and the value, cast to List, to
 * FollowAndFansFragmentPresenter.onMoreSearchFailed.
 */
final class FollowListFailureCallback implements ApiResultCallback {
	private final FollowAndFansFragmentPresenter presenter;

	private FollowListFailureCallback(FollowAndFansFragmentPresenter presenter) {
		this.presenter = presenter;
	}

	public static ApiResultCallback create(FollowAndFansFragmentPresenter presenter) {
		return new FollowListFailureCallback(presenter);
	}

	private static ApiResultCallback newInstance(FollowAndFansFragmentPresenter presenter) {
		return new FollowListFailureCallback(presenter);
	}

	@Override
	public void onResult(DataClient.Code code, String url, Object value) {
		// The cast to List lets null through, but throws ClassCastException on any other type
		// before onMoreSearchFailed runs.
		FollowAndFansFragmentPresenter.onMoreSearchFailed(presenter, code, url, (List) value);
	}
}
