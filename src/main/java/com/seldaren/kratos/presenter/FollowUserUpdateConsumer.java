/*
 * Adapts the presenter's static updateStoredUser method to the stream library's raw Consumer. A
 * position and a Realm are fixed at creation, so every accepted User is updated with the same
 * position argument through the same Realm.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.User;

/**
 * Consumer bound to one position and realm value. Each accepted User is passed with them to
 * FollowAndFansFragmentPresenter.updateStoredUser.
 */
final class FollowUserUpdateConsumer implements com.annimon.stream.function.Consumer {
	private final FollowAndFansFragmentPresenter presenter;
	/**
	 * Fixed when the consumer is created; to apply a different position, create a new instance.
	 */
	private final int position;
	private final io.realm.Realm realm;

	private FollowUserUpdateConsumer(FollowAndFansFragmentPresenter presenter, int position,
	                                  io.realm.Realm realm) {
		this.presenter = presenter;
		this.position = position;
		this.realm = realm;
	}

	public static com.annimon.stream.function.Consumer create(FollowAndFansFragmentPresenter presenter, int position, io.realm.Realm realm) {
		return new FollowUserUpdateConsumer(presenter, position, realm);
	}

	private static com.annimon.stream.function.Consumer newInstance(FollowAndFansFragmentPresenter presenter, int position, io.realm.Realm realm) {
		return new FollowUserUpdateConsumer(presenter, position, realm);
	}

	@Override
	public void accept(Object user) {
		// The element is cast to User; an element of any other type throws ClassCastException.
		FollowAndFansFragmentPresenter.updateStoredUser(presenter, position, realm, (User) user);
	}
}
