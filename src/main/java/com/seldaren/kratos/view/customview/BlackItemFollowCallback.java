/*
 * Handles a successful follow for one captured RealmUser by passing that user and the result, cast
 * to FollowResponse, to the static BlackItemView.follow. No view instance is held, only the user.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.realm.RealmUser;

 final class BlackItemFollowCallback implements SuccessCallback {
 	private final RealmUser user;
 
 	private BlackItemFollowCallback(RealmUser user) {
 		this.user = user;
 	}
 
 	@Override
 	public void onSuccess(Object p0) {
 		BlackItemView.follow(user,(FollowResponse) p0);
 	}
 
 	static public SuccessCallback create(RealmUser user) {
 		return new BlackItemFollowCallback(user);
 	}
 }
