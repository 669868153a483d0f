/*
 * Stream consumer bound to one open Realm that writes each WithdrawDetail through
 * WithdrawDetailPresenter.saveDetail; it must run inside a transaction on that Realm, which
 * onListLoaded opens.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.WithdrawDetail;

import io.realm.Realm;


final class WithdrawDetailConsumer implements com.annimon.stream.function.Consumer {
  private final Realm realm;

  private WithdrawDetailConsumer(Realm realm) {
    this.realm = realm;
  }

  public static com.annimon.stream.function.Consumer create(Realm realm) {
    return new WithdrawDetailConsumer(realm);
  }

  @Override
  public void accept(Object detail) {
    WithdrawDetailPresenter.saveDetail(realm, (WithdrawDetail) detail);
  }
}
