/*
 * Stream mapping function that converts each HandselUser into the presenter's Realm form by
 * delegating to toRealmHandselUser; each element must be a HandselUser or the cast throws.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.HandselUser;


final class HandselUserMapper implements com.annimon.stream.function.Function {
  private final UserProfilePresenter presenter;

  private HandselUserMapper(UserProfilePresenter presenter) {
    this.presenter = presenter;
  }

  public static com.annimon.stream.function.Function create(UserProfilePresenter presenter) {
    return new HandselUserMapper(presenter);
  }

  @Override
  public Object apply(Object user) {
    return presenter.toRealmHandselUser((HandselUser) user);
  }
}
