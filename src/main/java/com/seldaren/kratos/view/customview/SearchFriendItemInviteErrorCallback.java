/*
 * Shared, stateless ApiResultCallback that relays an invite request's code, message and
 * InviteResponse to the static SearchFriendItemView.onInviteError without inspecting them.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.InviteResponse;

final class SearchFriendItemInviteErrorCallback implements ApiResultCallback<InviteResponse> {
  private static final SearchFriendItemInviteErrorCallback INSTANCE = new SearchFriendItemInviteErrorCallback();

  private SearchFriendItemInviteErrorCallback() { }

  @Override
  public void onResult(DataClient.Code code, String message, InviteResponse response) {
    // No item is captured, so the handler sees only the API result's data.
    SearchFriendItemView.onInviteError(code,message,response);
  }

  public static ApiResultCallback<InviteResponse> getInstance() {
    return INSTANCE;
  }
}
