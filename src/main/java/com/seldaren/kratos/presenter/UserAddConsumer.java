/*
 * Adapts each User element of a stream into a call to ChatGroupCreatePresenter.storeFriend,
 * supplying a Realm, a flag, a members list and a RealmList captured by of. Every element the
 * consumer receives shares those same captured objects.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.User;

import io.realm.Realm;

import java.util.List;

final class UserAddConsumer implements com.annimon.stream.function.Consumer {

	private final ChatGroupCreatePresenter presenter;

	private final Realm realm;

	private final boolean flag;

	private final List members;

	/**
	 * Held RealmList handed unchanged to storeFriend with every element.
	 */
	private final io.realm.RealmList listener;

	private UserAddConsumer(ChatGroupCreatePresenter presenter, Realm realm, boolean flag,
			List members, io.realm.RealmList listener) {
		this.presenter = presenter;
		this.realm = realm;
		this.flag = flag;
		this.members = members;
		this.listener = listener;
	}

	public static com.annimon.stream.function.Consumer of(ChatGroupCreatePresenter presenter, Realm realm, boolean flag,
			List members, io.realm.RealmList listener) {
		return new UserAddConsumer(presenter, realm, flag, members, listener);
	}

	private static com.annimon.stream.function.Consumer create(ChatGroupCreatePresenter presenter, Realm realm, boolean flag,
			List members, io.realm.RealmList listener) {
		return new UserAddConsumer(presenter, realm, flag, members, listener);
	}

	@Override
	public void accept(Object obj) {
		// Each element must be a User; anything else fails the cast before storeFriend runs.
		ChatGroupCreatePresenter.storeFriend(presenter, realm, flag, members, listener, (User) obj);
	}
}
