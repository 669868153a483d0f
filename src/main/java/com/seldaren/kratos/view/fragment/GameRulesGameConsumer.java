/*
 * Consumer bound to one Realm instance. Each accepted element is cast to Game and passed, with
 * that Realm, to the static GameRulesFragment.saveGameToRealm, so every element of a stream goes
 * to the same Realm.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.response.Game;

final class GameRulesGameConsumer implements com.annimon.stream.function.Consumer {
  private final io.realm.Realm realm;

  private GameRulesGameConsumer(io.realm.Realm realm) {
    this.realm = realm;
  }

  public static com.annimon.stream.function.Consumer create(io.realm.Realm realm) {
    return new GameRulesGameConsumer(realm);
  }

  private static com.annimon.stream.function.Consumer createCopy(io.realm.Realm realm) {
    return new GameRulesGameConsumer(realm);
  }

  @Override
  public void accept(Object game) {
    // The cast throws ClassCastException for a non-Game element.
    GameRulesFragment.saveGameToRealm(this.realm, (Game) game);
  }
}
