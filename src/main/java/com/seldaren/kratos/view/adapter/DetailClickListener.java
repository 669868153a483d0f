/*
 * Routes a click on one session row to SessionAdapter.onItemClicked. The row's session detail is
 * captured when the listener is created and passed along with the clicked view.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;

final class DetailClickListener implements View.OnClickListener {
  private final SessionAdapter adapter;
  private final RealmSessionDetail detail;

  private DetailClickListener(SessionAdapter adapter, RealmSessionDetail detail) {
    this.adapter = adapter;
    this.detail = detail;
  }

  @Override public void onClick(View view) {
    adapter.onItemClicked(detail, view);
  }

  /**
   * A new listener is made on each bind, so a click always uses the detail bound at that moment.
   */
  public static View.OnClickListener create(SessionAdapter adapter, RealmSessionDetail detail) {
    return new DetailClickListener(adapter, detail);
  }
}
