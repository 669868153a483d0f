package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.User;

/**
 * Consumer bound to one realm value. Each accepted User is passed with it to
 * FollowAndFansFragmentPresenter.access$4600.
 */
final class FollowUserRemoveConsumer implements com.a.a.a.d {
	private final FollowAndFansFragmentPresenter presenter;
	private final io.realm.g realm;

	private FollowUserRemoveConsumer(FollowAndFansFragmentPresenter presenter, io.realm.g realm) {
		this.presenter = presenter;
		this.realm = realm;
	}

	public static com.a.a.a.d create(FollowAndFansFragmentPresenter presenter, io.realm.g realm) {
		return new FollowUserRemoveConsumer(presenter, realm);
	}

	private static com.a.a.a.d newInstance(FollowAndFansFragmentPresenter presenter, io.realm.g realm) {
		return new FollowUserRemoveConsumer(presenter, realm);
	}

	@Override
	public void accept(Object user) {
		FollowAndFansFragmentPresenter.access$4600(presenter, realm, (User) user);
	}
}
