package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.response.realm.RealmLiveInGame;

/**
 * Casts each accepted value to RealmLiveInGame and adds it through the dialog's addGame.
 */
final class LiveInGameConsumer implements com.a.a.a.d {
  private final LivePluginsDialog dialog;

  private LiveInGameConsumer(LivePluginsDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void accept(Object value) {
    dialog.addGame((RealmLiveInGame) value);
  }

  public static com.a.a.a.d newInstance(LivePluginsDialog dialog) {
    return new LiveInGameConsumer(dialog);
  }
}
