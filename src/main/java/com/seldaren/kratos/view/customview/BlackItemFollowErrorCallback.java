/*
 * Stateless handler for a failed follow call that forwards the result code, the message and the
 * payload, cast to FollowResponse, to the static BlackItemView.followError.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FollowResponse;

 final class BlackItemFollowErrorCallback implements ApiResultCallback {
 	/**
 	 * A single shared instance serves every caller because nothing is stored per call.
 	 */
 	private static final BlackItemFollowErrorCallback INSTANCE = new BlackItemFollowErrorCallback();
 
 	private BlackItemFollowErrorCallback() {}
 
 	@Override
 	public void onResult(DataClient.Code p0, String p1, Object p2) {
 		BlackItemView.followError(p0,p1,(FollowResponse) p2);
 	}
 
 	static public ApiResultCallback getInstance() {
 		return INSTANCE;
 	}
 }
