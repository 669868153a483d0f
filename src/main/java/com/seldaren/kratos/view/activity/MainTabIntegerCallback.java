/*
 * Hands each successful response, cast to Integer, to one MainTabPageActivity's
 * handlePromotionCode. The activity is bound once through create.
 */
package com.seldaren.kratos.view.activity;


final class MainTabIntegerCallback implements com.seldaren.kratos.data.api.SuccessCallback {
  private final MainTabPageActivity activity;

  private MainTabIntegerCallback(MainTabPageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object response) {
    // The response must be an Integer or null, because any other type throws ClassCastException
    // here.
    activity.handlePromotionCode((Integer) response);
  }

  public static com.seldaren.kratos.data.api.SuccessCallback create(MainTabPageActivity activity) {
    return new MainTabIntegerCallback(activity);
  }

  private static com.seldaren.kratos.data.api.SuccessCallback newInstance(MainTabPageActivity activity) {
    return new MainTabIntegerCallback(activity);
  }
}
