/*
 * Adapts the presenter's static insertStoredUser method to the stream library's raw Consumer. A
 * position, a Realm and a RealmList are fixed at creation, so every User accepted during one
 * traversal is inserted with the same three values.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.User;

/**
 * Consumer bound to a position and the two realm values given at creation. Each accepted User is
 * passed with them to FollowAndFansFragmentPresenter.insertStoredUser.
 */
final class FollowUserInsertConsumer implements com.annimon.stream.function.Consumer {
	private final FollowAndFansFragmentPresenter presenter;
	private final int position;
	private final io.realm.Realm realm;
	/**
	 * This field is a RealmList even though it is named realmUser; it is passed on as the fourth
	 * argument.
	 */
	private final io.realm.RealmList realmUser;

	private FollowUserInsertConsumer(FollowAndFansFragmentPresenter presenter, int position,
	                                  io.realm.Realm realm, io.realm.RealmList realmUser) {
		this.presenter = presenter;
		this.position = position;
		this.realm = realm;
		this.realmUser = realmUser;
	}

	public static com.annimon.stream.function.Consumer create(FollowAndFansFragmentPresenter presenter, int position,
	                                  io.realm.Realm realm, io.realm.RealmList realmUser) {
		return new FollowUserInsertConsumer(presenter, position, realm, realmUser);
	}

	private static com.annimon.stream.function.Consumer newInstance(FollowAndFansFragmentPresenter presenter, int position,
	                                       io.realm.Realm realm, io.realm.RealmList realmUser) {
		return new FollowUserInsertConsumer(presenter, position, realm, realmUser);
	}

	@Override
	public void accept(Object user) {
		// The element is cast to User; a different type throws ClassCastException before
		// insertStoredUser is called.
		FollowAndFansFragmentPresenter.insertStoredUser(presenter, position, realm, realmUser, (User) user);
	}
}
