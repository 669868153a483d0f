package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmUser;

/**
 * Hands each accepted RealmUser to FollowAndFansFragmentPresenter.access$4400 for the bound
 * presenter.
 */
final class FollowUserConsumer implements com.a.a.a.d {
	private final FollowAndFansFragmentPresenter presenter;

	private FollowUserConsumer(FollowAndFansFragmentPresenter presenter) {
		this.presenter = presenter;
	}

	public static com.a.a.a.d create(FollowAndFansFragmentPresenter presenter) {
		return new FollowUserConsumer(presenter);
	}

	private static com.a.a.a.d newInstance(FollowAndFansFragmentPresenter presenter) {
		return new FollowUserConsumer(presenter);
	}

	@Override
	public void accept(Object user) {
		// Anything that is not a RealmUser fails the cast.
		FollowAndFansFragmentPresenter.access$4400(presenter, (RealmUser) user);
	}
}
