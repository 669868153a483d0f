/*
 * Adapts the presenter's static addUserToRealmList method to the stream library's raw Consumer. A
 * position and a RealmList, held in the field named realm, are fixed at creation, so every
 * accepted User goes to the same list at the same position argument.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.User;

/**
 * Consumer bound to one position and the realm value given at creation. Each User it accepts is
 * passed with both to FollowAndFansFragmentPresenter.addUserToRealmList.
 */
final class FollowUserAddConsumer implements com.annimon.stream.function.Consumer {
	private final FollowAndFansFragmentPresenter presenter;
	private final int position;
	/**
	 * The RealmList is held by reference; this class never copies or modifies it.
	 */
	private final io.realm.RealmList realm;

	private FollowUserAddConsumer(FollowAndFansFragmentPresenter presenter, int position,
	                               io.realm.RealmList realm) {
		this.presenter = presenter;
		this.position = position;
		this.realm = realm;
	}

	public static com.annimon.stream.function.Consumer create(FollowAndFansFragmentPresenter presenter,
	                                  int position, io.realm.RealmList realm) {
		return new FollowUserAddConsumer(presenter, position, realm);
	}

	private static com.annimon.stream.function.Consumer newInstance(FollowAndFansFragmentPresenter presenter,
	                                       int position, io.realm.RealmList realm) {
		return new FollowUserAddConsumer(presenter, position, realm);
	}

	@Override
	public void accept(Object user) {
		// The element is cast to User, the response type rather than RealmUser; any other type
		// throws ClassCastException.
		FollowAndFansFragmentPresenter.addUserToRealmList(presenter, position, realm, (User) user);
	}
}
