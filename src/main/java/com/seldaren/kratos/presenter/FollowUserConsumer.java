/*
 * Adapts the presenter's static addCachedFollowUser method to the stream library's raw Consumer.
 * It binds only the presenter and passes each RealmUser along with it.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmUser;

/**
 * Hands each accepted RealmUser to FollowAndFansFragmentPresenter.addCachedFollowUser for the bound
 * presenter.
 */
final class FollowUserConsumer implements com.annimon.stream.function.Consumer {
	private final FollowAndFansFragmentPresenter presenter;

	private FollowUserConsumer(FollowAndFansFragmentPresenter presenter) {
		this.presenter = presenter;
	}

	public static com.annimon.stream.function.Consumer create(FollowAndFansFragmentPresenter presenter) {
		return new FollowUserConsumer(presenter);
	}

	private static com.annimon.stream.function.Consumer newInstance(FollowAndFansFragmentPresenter presenter) {
		return new FollowUserConsumer(presenter);
	}

	@Override
	public void accept(Object user) {
		// The cast to RealmUser throws ClassCastException for any other element type; null passes
		// through.
		FollowAndFansFragmentPresenter.addCachedFollowUser(presenter, (RealmUser) user);
	}
}
