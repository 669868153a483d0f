/*
 * Tests whether a session detail belongs to one fixed user id, comparing as strings through
 * SessionAdapter.isSameUser; used to check that a selected id still has a session.
 */
package com.seldaren.kratos.view.adapter;

import com.annimon.stream.function.Predicate;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;

final class UserIdPredicate implements Predicate {
  private final String userId;

  private UserIdPredicate(String userId) {
    this.userId = userId;
  }

  @Override public boolean test(Object sessionDetail) {
    return SessionAdapter.isSameUser(userId, (RealmSessionDetail) sessionDetail);
  }

  public static Predicate create(String userId) {
    return new UserIdPredicate(userId);
  }
}
