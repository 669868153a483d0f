/*
 * Turns each String element of a stream into a call to ChatGroupCreatePresenter.saveFriendLetter,
 * passing along a flag, a members list, a map and a Realm captured when of builds it. Every
 * element reuses the same captured objects, so each accept call works on the same list, map and
 * Realm.
 */
package com.seldaren.kratos.presenter;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

final class MemberNameConsumer implements com.annimon.stream.function.Consumer {

	private final ChatGroupCreatePresenter presenter;

	private final boolean flag;

	private final List members;

	private final Map map;

	private final Realm realm;

	private MemberNameConsumer(ChatGroupCreatePresenter presenter, boolean flag, List members,
			Map map, Realm realm) {
		this.presenter = presenter;
		this.flag = flag;
		this.members = members;
		this.map = map;
		this.realm = realm;
	}

	public static com.annimon.stream.function.Consumer of(ChatGroupCreatePresenter presenter, boolean flag, List members,
			Map map, Realm realm) {
		return new MemberNameConsumer(presenter, flag, members, map, realm);
	}

	private static com.annimon.stream.function.Consumer create(ChatGroupCreatePresenter presenter, boolean flag, List members,
			Map map, Realm realm) {
		return new MemberNameConsumer(presenter, flag, members, map, realm);
	}

	@Override
	public void accept(Object obj) {
		// Non-String elements fail the cast before saveFriendLetter is reached.
		ChatGroupCreatePresenter.saveFriendLetter(presenter, flag, members, map, realm, (String) obj);
	}
}
