/*
 * Adapts the presenter's static saveUser method to the stream library's raw Consumer. One Realm is
 * bound at creation and reused for every User the consumer accepts.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.User;

/**
 * Consumer bound to one realm value. Each accepted User is passed with it to
 * FollowAndFansFragmentPresenter.saveUser.
 */
final class FollowUserSaveConsumer implements com.annimon.stream.function.Consumer {
	private final FollowAndFansFragmentPresenter presenter;
	/**
	 * This class only holds the Realm reference given by the caller; it does not open or close it.
	 */
	private final io.realm.Realm realm;

	private FollowUserSaveConsumer(FollowAndFansFragmentPresenter presenter, io.realm.Realm realm) {
		this.presenter = presenter;
		this.realm = realm;
	}

	public static com.annimon.stream.function.Consumer create(FollowAndFansFragmentPresenter presenter, io.realm.Realm realm) {
		return new FollowUserSaveConsumer(presenter, realm);
	}

	private static com.annimon.stream.function.Consumer newInstance(FollowAndFansFragmentPresenter presenter, io.realm.Realm realm) {
		return new FollowUserSaveConsumer(presenter, realm);
	}

	@Override
	public void accept(Object user) {
		// The element is cast to User; a non-User element throws ClassCastException before
		// saveUser runs.
		FollowAndFansFragmentPresenter.saveUser(presenter, realm, (User) user);
	}
}
