/*
 * Adapts the data client's raw success callback to UserProfilePresenter by calling its
 * onAccountLoaded instance method.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserAccount;

/**
 * Success callback that forwards the result, as a UserAccount, to
 * UserProfilePresenter.onAccountLoaded.
 */
final class UserAccountCallback implements SuccessCallback {
	private final UserProfilePresenter accountPresenter;

	private UserAccountCallback(UserProfilePresenter accountPresenter) {
		this.accountPresenter = accountPresenter;
	}

	public static SuccessCallback create(UserProfilePresenter accountPresenter) {
		return new UserAccountCallback(accountPresenter);
	}

	private static SuccessCallback newInstance(UserProfilePresenter accountPresenter) {
		return new UserAccountCallback(accountPresenter);
	}

	@Override
	public void onSuccess(Object result) {
		// Unlike the follow callbacks, this calls an instance method. A non-UserAccount result
		// throws ClassCastException on the cast.
		accountPresenter.onAccountLoaded((UserAccount) result);
	}
}
