package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;

public interface SessionListView extends BaseView {
  void showCount(int count);

  /**
   * Sessions arrive as io.realm.RealmResults of RealmSessionDetail with a state int.
   */
  void showSessions(io.realm.RealmResults<RealmSessionDetail> sessions, int state);

  Context getContext();
}
