package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.WithdrawDetail;

import io.realm.Realm;


/**
 * Carries the Realm from onListLoaded so every detail is saved through that same instance before
 * it closes.
 */
final class WithdrawDetailConsumer implements com.a.a.a.d {
  private final Realm realm;

  private WithdrawDetailConsumer(Realm realm) {
    this.realm = realm;
  }

  public static com.a.a.a.d create(Realm realm) {
    return new WithdrawDetailConsumer(realm);
  }

  @Override
  public void accept(Object detail) {
    WithdrawDetailPresenter.saveDetail(realm, (WithdrawDetail) detail);
  }
}
