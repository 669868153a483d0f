/*
 * Runs SessionAdapter.removeSelectedId for each selected user id against the session results fixed
 * at creation, so ids that have no matching session are dropped.
 */
package com.seldaren.kratos.view.adapter;

import com.annimon.stream.function.Consumer;

final class SearchFilterConsumer implements Consumer {
  private final SessionAdapter adapter;
  private final io.realm.RealmResults sessions;

  private SearchFilterConsumer(SessionAdapter adapter, io.realm.RealmResults sessions) {
    this.adapter = adapter;
    this.sessions = sessions;
  }

  /**
   * Elements arrive untyped and are cast to String, so the stream being consumed must hold user id
   * strings.
   */
  @Override public void accept(Object userId) {
    adapter.removeSelectedId(sessions, (String) userId);
  }

  public static Consumer create(SessionAdapter adapter, io.realm.RealmResults sessions) {
    return new SearchFilterConsumer(adapter, sessions);
  }
}
