/*
 * Success callback for a follow-map page request.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.Map;

/**
 * Captures the append flag, page number and page size when the request is made. When a Map result
 * arrives, it passes all three with the result to onFollowMapPage, so the handler sees the paging
 * values of the request that answered, not the presenter's current ones.
 */
final class FollowMapLoadCallback implements SuccessCallback {
	private final FollowAndFansFragmentPresenter presenter;
	private final boolean append;
	private final int page;
	private final int pageSize;

	private FollowMapLoadCallback(FollowAndFansFragmentPresenter presenter, boolean append, int page,
	                               int pageSize) {
		this.presenter = presenter;
		this.append = append;
		this.page = page;
		this.pageSize = pageSize;
	}

	public static SuccessCallback create(FollowAndFansFragmentPresenter presenter,
	                                      boolean append, int page, int pageSize) {
		return new FollowMapLoadCallback(presenter, append, page, pageSize);
	}

	private static SuccessCallback newInstance(FollowAndFansFragmentPresenter presenter,
	                                           boolean append, int page, int pageSize) {
		return new FollowMapLoadCallback(presenter, append, page, pageSize);
	}

	@Override
	public void onSuccess(Object result) {
		// A non-Map result throws ClassCastException; null passes through as null.
		FollowAndFansFragmentPresenter.onFollowMapPage(presenter, append, page, pageSize, (Map) result);
	}
}
