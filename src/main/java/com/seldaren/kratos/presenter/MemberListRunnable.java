/*
 * Defers presenter.updateMemberList(members) into a Runnable, binding the presenter and list at
 * construction so the update runs on whichever thread executes it.
 */
package com.seldaren.kratos.presenter;

import java.util.List;

final class MemberListRunnable implements Runnable {

	private final ChatGroupCreatePresenter presenter;

	/**
	 * The list reference is held rather than copied, so changes made before run executes are
	 * included.
	 */
	private final List members;

	private MemberListRunnable(ChatGroupCreatePresenter presenter, List members) {
		this.presenter = presenter;
		this.members = members;
	}

	public static Runnable of(ChatGroupCreatePresenter presenter, List members) {
		return new MemberListRunnable(presenter, members);
	}

	private static Runnable create(ChatGroupCreatePresenter presenter, List members) {
		return new MemberListRunnable(presenter, members);
	}

	@Override
	public void run() {
		presenter.updateMemberList(members);
	}
}
