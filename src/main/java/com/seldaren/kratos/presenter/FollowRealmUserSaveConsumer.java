/*
 * Adapts the presenter's static addStoredUser method to the stream library's raw Consumer. Each
 * RealmUser is handed on together with the presenter bound at creation; no other state is kept.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmUser;

/**
 * Hands each accepted RealmUser to FollowAndFansFragmentPresenter.addStoredUser for the bound
 * presenter.
 */
final class FollowRealmUserSaveConsumer implements com.annimon.stream.function.Consumer {
	private final FollowAndFansFragmentPresenter presenter;

	private FollowRealmUserSaveConsumer(FollowAndFansFragmentPresenter presenter) {
		this.presenter = presenter;
	}

	public static com.annimon.stream.function.Consumer create(FollowAndFansFragmentPresenter presenter) {
		return new FollowRealmUserSaveConsumer(presenter);
	}

	private static com.annimon.stream.function.Consumer newInstance(FollowAndFansFragmentPresenter presenter) {
		return new FollowRealmUserSaveConsumer(presenter);
	}

	@Override
	public void accept(Object user) {
		// A non-RealmUser element throws ClassCastException on the cast; null is passed through.
		FollowAndFansFragmentPresenter.addStoredUser(presenter, (RealmUser) user);
	}
}
