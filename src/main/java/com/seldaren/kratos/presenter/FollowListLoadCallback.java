/*
 * Binds one search key to a success callback, so the key that issued a request stays paired with
 * the list it returns. The list goes to appendSearchPage rather than showFirstSearchPage.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

/**
 * Success callback bound to one key. The List result is passed with that key to
 * FollowAndFansFragmentPresenter.appendSearchPage.
 */
final class FollowListLoadCallback implements SuccessCallback {
	private final FollowAndFansFragmentPresenter presenter;
	/**
	 * Captured once at creation; the callback reports this key even if a newer search has started
	 * since.
	 */
	private final String key;

	private FollowListLoadCallback(FollowAndFansFragmentPresenter presenter, String key) {
		this.presenter = presenter;
		this.key = key;
	}

	public static SuccessCallback create(FollowAndFansFragmentPresenter presenter, String key) {
		return new FollowListLoadCallback(presenter, key);
	}

	private static SuccessCallback newInstance(FollowAndFansFragmentPresenter presenter, String key) {
		return new FollowListLoadCallback(presenter, key);
	}

	@Override
	public void onSuccess(Object result) {
		// A null result reaches appendSearchPage as null; a non-List result throws
		// ClassCastException.
		FollowAndFansFragmentPresenter.appendSearchPage(presenter, key, (List) result);
	}
}
