/*
 * Adapts a stream forEach step into a call to ChatGroupCreatePresenter.storeInvitedMembers: of
 * binds a presenter, a Realm and a members list, and accept forwards each Map.Entry it receives
 * together with those three captured objects.
 */
package com.seldaren.kratos.presenter;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

final class EntryRealmConsumer implements com.annimon.stream.function.Consumer {

	private final ChatGroupCreatePresenter presenter;

	private final Realm realm;

	private final List members;

	private EntryRealmConsumer(ChatGroupCreatePresenter presenter, Realm realm, List members) {
		this.presenter = presenter;
		this.realm = realm;
		this.members = members;
	}

	public static com.annimon.stream.function.Consumer of(ChatGroupCreatePresenter presenter, Realm realm, List members) {
		return new EntryRealmConsumer(presenter, realm, members);
	}

	private static com.annimon.stream.function.Consumer create(ChatGroupCreatePresenter presenter, Realm realm, List members) {
		return new EntryRealmConsumer(presenter, realm, members);
	}

	@Override
	public void accept(Object obj) {
		// The cast assumes every stream element is a Map.Entry; an element of any other type
		// throws ClassCastException here, before storeInvitedMembers runs.
		ChatGroupCreatePresenter.storeInvitedMembers(presenter, realm, members, (Map.Entry) obj);
	}
}
