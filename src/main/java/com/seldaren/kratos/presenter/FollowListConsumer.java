/*
 * Binds one search key to an asynchronous success result, so the key that started a request is
 * still paired with its list when the response arrives.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

/**
 * Success callback bound to one key. The List result is passed with that key to
 * FollowAndFansFragmentPresenter.showFirstSearchPage.
 */
final class FollowListConsumer implements SuccessCallback {
	private final FollowAndFansFragmentPresenter presenter;
	/**
	 * Fixed at creation; later key changes on the presenter do not affect this callback.
	 */
	private final String key;

	private FollowListConsumer(FollowAndFansFragmentPresenter presenter, String key) {
		this.presenter = presenter;
		this.key = key;
	}

	public static SuccessCallback create(FollowAndFansFragmentPresenter presenter, String key) {
		return new FollowListConsumer(presenter, key);
	}

	private static SuccessCallback newInstance(FollowAndFansFragmentPresenter presenter, String key) {
		return new FollowListConsumer(presenter, key);
	}

	@Override
	public void onSuccess(Object result) {
		// A null result passes the cast as null; any other non-List object throws
		// ClassCastException.
		FollowAndFansFragmentPresenter.showFirstSearchPage(presenter, key, (List) result);
	}
}
