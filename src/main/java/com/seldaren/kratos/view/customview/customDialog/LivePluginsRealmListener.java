package com.seldaren.kratos.view.customview.customDialog;

/**
 * Passes each received value, uncast, to the dialog's onRealmChanged.
 */
final class LivePluginsRealmListener implements io.realm.n {
  private final LivePluginsDialog dialog;

  private LivePluginsRealmListener(LivePluginsDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void a(Object value) {
    dialog.onRealmChanged(value);
  }

  public static io.realm.n newInstance(LivePluginsDialog dialog) {
    return new LivePluginsRealmListener(dialog);
  }
}
