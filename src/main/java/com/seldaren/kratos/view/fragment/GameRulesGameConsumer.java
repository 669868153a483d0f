package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.response.Game;

final class GameRulesGameConsumer implements com.a.a.a.d {
  private final io.realm.g realm;

  private GameRulesGameConsumer(io.realm.g realm) {
    this.realm = realm;
  }

  public static com.a.a.a.d create(io.realm.g realm) {
    return new GameRulesGameConsumer(realm);
  }

  private static com.a.a.a.d createCopy(io.realm.g realm) {
    return new GameRulesGameConsumer(realm);
  }

  /**
   * Each object is cast to Game and saved through the realm captured at creation; a non-Game
   * object throws.
   */
  @Override
  public void accept(Object game) {
    GameRulesFragment.saveGameToRealm(this.realm, (Game) game);
  }
}
