package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.User;

/**
 * Consumer bound to one position and the realm value given at creation. Each User it accepts is
 * passed with both to FollowAndFansFragmentPresenter.access$3700.
 */
final class FollowUserAddConsumer implements com.a.a.a.d {
	private final FollowAndFansFragmentPresenter presenter;
	private final int position;
	private final io.realm.bh realm;

	private FollowUserAddConsumer(FollowAndFansFragmentPresenter presenter, int position,
	                               io.realm.bh realm) {
		this.presenter = presenter;
		this.position = position;
		this.realm = realm;
	}

	public static com.a.a.a.d create(FollowAndFansFragmentPresenter presenter,
	                                  int position, io.realm.bh realm) {
		return new FollowUserAddConsumer(presenter, position, realm);
	}

	private static com.a.a.a.d newInstance(FollowAndFansFragmentPresenter presenter,
	                                       int position, io.realm.bh realm) {
		return new FollowUserAddConsumer(presenter, position, realm);
	}

	@Override
	public void accept(Object user) {
		// Every accepted user gets the same position.
		FollowAndFansFragmentPresenter.access$3700(presenter, position, realm, (User) user);
	}
}
