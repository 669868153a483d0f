/*
 * Realm change listener bound to one LivePluginsDialog; each change notification's value is passed
 * to that dialog's onRealmChanged unchanged and without a cast.
 */
package com.seldaren.kratos.view.customview.customDialog;

final class LivePluginsRealmListener implements io.realm.RealmChangeListener {
  private final LivePluginsDialog dialog;

  private LivePluginsRealmListener(LivePluginsDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onChange(Object value) {
    dialog.onRealmChanged(value);
  }

  public static io.realm.RealmChangeListener newInstance(LivePluginsDialog dialog) {
    return new LivePluginsRealmListener(dialog);
  }
}
