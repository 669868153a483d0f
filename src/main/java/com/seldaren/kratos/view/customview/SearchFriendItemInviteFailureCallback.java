/*
 * Stateless singleton ApiResultCallback that forwards an invite's code, message and response to
 * the static SearchFriendItemView.onInviteFailure; getInstance always returns the same object.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.InviteResponse;

final class SearchFriendItemInviteFailureCallback implements ApiResultCallback<InviteResponse> {
  private static final SearchFriendItemInviteFailureCallback INSTANCE = new SearchFriendItemInviteFailureCallback();

  private SearchFriendItemInviteFailureCallback() { }

  @Override
  public void onResult(DataClient.Code code, String message, InviteResponse response) {
    // Arguments pass through untouched; a null response or message reaches onInviteFailure as is.
    SearchFriendItemView.onInviteFailure(code,message,response);
  }

  public static ApiResultCallback<InviteResponse> getInstance() {
    return INSTANCE;
  }
}
