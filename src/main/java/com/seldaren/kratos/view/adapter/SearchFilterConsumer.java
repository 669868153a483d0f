package com.seldaren.kratos.view.adapter;

import com.a.a.a.d;

/**
 * Runs over selectedUserIds, whose elements are strings. Each one is passed, with the sessions
 * given at setSessions time, to removeSelectedId.
 */
final class SearchFilterConsumer implements d {
  private final SessionAdapter adapter;
  private final io.realm.cc sessions;

  private SearchFilterConsumer(SessionAdapter adapter, io.realm.cc sessions) {
    this.adapter = adapter;
    this.sessions = sessions;
  }

  @Override public void accept(Object userId) {
    adapter.removeSelectedId(sessions, (String) userId);
  }

  public static d create(SessionAdapter adapter, io.realm.cc sessions) {
    return new SearchFilterConsumer(adapter, sessions);
  }
}
