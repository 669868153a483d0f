/*
 * Adapts the presenter's static readCachedFollowList method to the stream library's raw Consumer.
 * It binds only the presenter, so it can be passed anywhere a Consumer over RealmFollowList
 * objects is expected.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmFollowList;

/**
 * Hands each accepted RealmFollowList to FollowAndFansFragmentPresenter.readCachedFollowList for the bound
 * presenter.
 */
final class FollowRealmListConsumer implements com.annimon.stream.function.Consumer {
	private final FollowAndFansFragmentPresenter presenter;

	private FollowRealmListConsumer(FollowAndFansFragmentPresenter presenter) {
		this.presenter = presenter;
	}

	public static com.annimon.stream.function.Consumer create(FollowAndFansFragmentPresenter presenter) {
		return new FollowRealmListConsumer(presenter);
	}

	private static com.annimon.stream.function.Consumer newInstance(FollowAndFansFragmentPresenter presenter) {
		return new FollowRealmListConsumer(presenter);
	}

	@Override
	public void accept(Object followList) {
		// The element is cast to RealmFollowList; any other element type throws
		// ClassCastException.
		FollowAndFansFragmentPresenter.readCachedFollowList(presenter, (RealmFollowList) followList);
	}
}
