/*
 * Deferred task that, when run, calls the static ChatGroupCreatePresenter.onFriendsSaved with the
 * presenter and member list it was built with; of is the factory callers use.
 */
package com.seldaren.kratos.presenter;

import java.util.List;

/**
 * Runnable that carries a presenter and a member list, so the list can be handed back to that
 * presenter later on whichever thread runs it.
 */
final class FriendsSavedRunnable implements Runnable {

	private final ChatGroupCreatePresenter presenter;

	/**
	 * Held by reference, so any change made to the list before run is what onFriendsSaved
	 * receives.
	 */
	private final List members;

	private FriendsSavedRunnable(ChatGroupCreatePresenter presenter, List members) {
		this.presenter = presenter;
		this.members = members;
	}

	public static Runnable of(ChatGroupCreatePresenter presenter, List members) {
		return new FriendsSavedRunnable(presenter, members);
	}

	private static Runnable create(ChatGroupCreatePresenter presenter, List members) {
		return new FriendsSavedRunnable(presenter, members);
	}

	@Override
	public void run() {
		ChatGroupCreatePresenter.onFriendsSaved(presenter, members);
	}
}
