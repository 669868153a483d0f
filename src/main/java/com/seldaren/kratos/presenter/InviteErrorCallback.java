/*
 * Routes a failed invite request to ChatGroupCreatePresenter.onInviteFailed with the presenter
 * bound by of, passing the code and message unchanged and casting the data to InviteGroupResult.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.InviteGroupResult;


final class InviteErrorCallback implements com.seldaren.kratos.data.api.ApiResultCallback {

	private final ChatGroupCreatePresenter presenter;

	private InviteErrorCallback(ChatGroupCreatePresenter presenter) {
		this.presenter = presenter;
	}

	public static com.seldaren.kratos.data.api.ApiResultCallback of(ChatGroupCreatePresenter presenter) {
		return new InviteErrorCallback(presenter);
	}

	private static com.seldaren.kratos.data.api.ApiResultCallback create(ChatGroupCreatePresenter presenter) {
		return new InviteErrorCallback(presenter);
	}

	@Override
	public void onResult(DataClient.Code code, String message, Object data) {
		// The cast accepts null, so a missing data value reaches onInviteFailed as null rather
		// than failing here.
		ChatGroupCreatePresenter.onInviteFailed(presenter, code, message, (InviteGroupResult) data);
	}
}
