/*
 * Gives each of three fields a getter and setter of the same type. The banner is one linked
 * object, and games is set as a whole RealmList rather than item by item.
 */
package io.realm;

import com.seldaren.kratos.data.api.response.realm.RealmGame;
import com.seldaren.kratos.data.api.response.realm.RealmGameBanner;

/**
 * Field accessors for an object holding a showGameType, one linked RealmGameBanner and a list of
 * RealmGame.
 */
public interface RealmGameDataRealmProxyInterface {

  int realmGet$showGameType();

  void realmSet$showGameType(int value);

  RealmGameBanner realmGet$gameBanner();

  void realmSet$gameBanner(RealmGameBanner value);

  RealmList<RealmGame> realmGet$games();

  void realmSet$games(RealmList<RealmGame> value);
}
