/*
 * Bridges DataClient's success callback to ChatGroupCreatePresenter.onMembersInvited, casting the
 * result to InviteGroupResult and passing along the presenter bound by of.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.InviteGroupResult;


final class InviteCallback implements com.seldaren.kratos.data.api.SuccessCallback {

	private final ChatGroupCreatePresenter presenter;

	private InviteCallback(ChatGroupCreatePresenter presenter) {
		this.presenter = presenter;
	}

	public static com.seldaren.kratos.data.api.SuccessCallback of(ChatGroupCreatePresenter presenter) {
		return new InviteCallback(presenter);
	}

	private static com.seldaren.kratos.data.api.SuccessCallback create(ChatGroupCreatePresenter presenter) {
		return new InviteCallback(presenter);
	}

	@Override
	public void onSuccess(Object obj) {
		// A result of another type fails the cast with ClassCastException, while a null result
		// passes through the cast.
		ChatGroupCreatePresenter.onMembersInvited(presenter, (InviteGroupResult) obj);
	}
}
