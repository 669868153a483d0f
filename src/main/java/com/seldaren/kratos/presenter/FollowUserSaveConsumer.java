package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.User;

/**
 * Consumer bound to one realm value. Each accepted User is passed with it to
 * FollowAndFansFragmentPresenter.access$5700.
 */
final class FollowUserSaveConsumer implements com.a.a.a.d {
	private final FollowAndFansFragmentPresenter presenter;
	private final io.realm.g realm;

	private FollowUserSaveConsumer(FollowAndFansFragmentPresenter presenter, io.realm.g realm) {
		this.presenter = presenter;
		this.realm = realm;
	}

	public static com.a.a.a.d create(FollowAndFansFragmentPresenter presenter, io.realm.g realm) {
		return new FollowUserSaveConsumer(presenter, realm);
	}

	private static com.a.a.a.d newInstance(FollowAndFansFragmentPresenter presenter, io.realm.g realm) {
		return new FollowUserSaveConsumer(presenter, realm);
	}

	@Override
	public void accept(Object user) {
		FollowAndFansFragmentPresenter.access$5700(presenter, realm, (User) user);
	}
}
