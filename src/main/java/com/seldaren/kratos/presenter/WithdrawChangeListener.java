/*
 * Realm change listener that forwards every change notification to
 * WithdrawDetailPresenter.onRealmChanged, which re-renders the records; the changed element is
 * passed through but not used there.
 */
package com.seldaren.kratos.presenter;

import io.realm.RealmChangeListener;


final class WithdrawChangeListener implements RealmChangeListener {
  private final WithdrawDetailPresenter presenter;

  private WithdrawChangeListener(WithdrawDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static RealmChangeListener create(WithdrawDetailPresenter presenter) {
    return new WithdrawChangeListener(presenter);
  }

  @Override
  public void onChange(Object element) {
    presenter.onRealmChanged(element);
  }
}
