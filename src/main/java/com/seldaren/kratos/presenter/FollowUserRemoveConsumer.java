/*
 * Adapts the presenter's static deleteStoredUser method to the stream library's raw Consumer. Only
 * the presenter and one Realm are bound, so each accepted User is deleted through that same Realm.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.User;

/**
 * Consumer bound to one realm value. Each accepted User is passed with it to
 * FollowAndFansFragmentPresenter.deleteStoredUser.
 */
final class FollowUserRemoveConsumer implements com.annimon.stream.function.Consumer {
	private final FollowAndFansFragmentPresenter presenter;
	/**
	 * Held by reference from the caller; this class never opens, closes or changes the Realm.
	 */
	private final io.realm.Realm realm;

	private FollowUserRemoveConsumer(FollowAndFansFragmentPresenter presenter, io.realm.Realm realm) {
		this.presenter = presenter;
		this.realm = realm;
	}

	public static com.annimon.stream.function.Consumer create(FollowAndFansFragmentPresenter presenter, io.realm.Realm realm) {
		return new FollowUserRemoveConsumer(presenter, realm);
	}

	private static com.annimon.stream.function.Consumer newInstance(FollowAndFansFragmentPresenter presenter, io.realm.Realm realm) {
		return new FollowUserRemoveConsumer(presenter, realm);
	}

	@Override
	public void accept(Object user) {
		// The element is cast to User, so any other element type throws ClassCastException.
		FollowAndFansFragmentPresenter.deleteStoredUser(presenter, realm, (User) user);
	}
}
