/*
 * Success callback that keeps only the selected flag given to create and, on success, passes it
 * with the BaseResponse to the static SearchMusclemenItemView.onRequestSuccess.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.BaseResponse;

final class SearchMusclemenResultCallback implements SuccessCallback<BaseResponse> {
  private final boolean selected;

  private SearchMusclemenResultCallback(boolean selected) {
    this.selected = selected;
  }

  @Override
  public void onSuccess(BaseResponse response) {
    SearchMusclemenItemView.onRequestSuccess(selected,response);
  }

  public static SuccessCallback<BaseResponse> create(boolean selected) {
    return new SearchMusclemenResultCallback(selected);
  }
}
