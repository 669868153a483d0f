/*
 * Routes a failed DataClient request to presenter.onNameRequestError, forwarding the code and
 * message and casting the data to String.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;


final class NameErrorCallback implements com.seldaren.kratos.data.api.ApiResultCallback {

	private final ChatGroupCreatePresenter presenter;

	private NameErrorCallback(ChatGroupCreatePresenter presenter) {
		this.presenter = presenter;
	}

	public static com.seldaren.kratos.data.api.ApiResultCallback of(ChatGroupCreatePresenter presenter) {
		return new NameErrorCallback(presenter);
	}

	private static com.seldaren.kratos.data.api.ApiResultCallback create(ChatGroupCreatePresenter presenter) {
		return new NameErrorCallback(presenter);
	}

	@Override
	public void onResult(DataClient.Code code, String message, Object data) {
		// The call goes through the bound instance, so a null presenter throws
		// NullPointerException here.
		presenter.onNameRequestError(code, message, (String) data);
	}
}
