package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.response.Game;

/**
 * Saves each accepted Game through the realm handle captured at creation.
 */
final class GameRealmConsumer implements com.a.a.a.d {
  private final io.realm.g realm;

  private GameRealmConsumer(io.realm.g realm) {
    this.realm = realm;
  }

  @Override
  public void accept(Object value) {
    LivePluginsDialog.saveGame(realm, (Game) value);
  }

  public static com.a.a.a.d newInstance(io.realm.g realm) {
    return new GameRealmConsumer(realm);
  }
}
