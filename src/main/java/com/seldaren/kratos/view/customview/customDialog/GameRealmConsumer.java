/*
 * Wraps a Realm in a stream Consumer, so each Game element passes with that Realm to
 * LivePluginsDialog.copyGameToRealm; newInstance makes one consumer per Realm.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.response.Game;

final class GameRealmConsumer implements com.annimon.stream.function.Consumer {
  private final io.realm.Realm realm;

  private GameRealmConsumer(io.realm.Realm realm) {
    this.realm = realm;
  }

  @Override
  public void accept(Object value) {
    LivePluginsDialog.copyGameToRealm(realm, (Game) value);
  }

  public static com.annimon.stream.function.Consumer newInstance(io.realm.Realm realm) {
    return new GameRealmConsumer(realm);
  }
}
