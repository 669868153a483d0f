/*
 * Carries a group name and member list captured when the request is made, and on success passes
 * them, with the returned String, to ChatGroupCreatePresenter.uploadAvatarAndCreate.
 */
package com.seldaren.kratos.presenter;

import java.util.List;

final class InviteNamesCallback implements com.seldaren.kratos.data.api.SuccessCallback {

	private final ChatGroupCreatePresenter presenter;

	private final String name;

	private final List members;

	/**
	 * The list is stored as given, so changes the caller makes to it later are visible when
	 * onSuccess runs.
	 */
	private InviteNamesCallback(ChatGroupCreatePresenter presenter, String name, List members) {
		this.presenter = presenter;
		this.name = name;
		this.members = members;
	}

	public static com.seldaren.kratos.data.api.SuccessCallback of(ChatGroupCreatePresenter presenter,
			String name, List members) {
		return new InviteNamesCallback(presenter, name, members);
	}

	private static com.seldaren.kratos.data.api.SuccessCallback create(ChatGroupCreatePresenter presenter,
			String name, List members) {
		return new InviteNamesCallback(presenter, name, members);
	}

	@Override
	public void onSuccess(Object obj) {
		ChatGroupCreatePresenter.uploadAvatarAndCreate(presenter, name, members, (String) obj);
	}
}
