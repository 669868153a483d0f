/*
 * Stream Consumer bound to one LivePluginsDialog: each element is cast to RealmLiveInGame and
 * passed to that dialog's addGame, so running a stream through it feeds every game to the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.response.realm.RealmLiveInGame;

final class LiveInGameConsumer implements com.annimon.stream.function.Consumer {
  private final LivePluginsDialog dialog;

  private LiveInGameConsumer(LivePluginsDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void accept(Object value) {
    dialog.addGame((RealmLiveInGame) value);
  }

  public static com.annimon.stream.function.Consumer newInstance(LivePluginsDialog dialog) {
    return new LiveInGameConsumer(dialog);
  }
}
