/*
 * Pairs a getter and setter for each of three fields: showGameType and bannerGameId as int and
 * bannerUrl as String, and each setter takes the type its getter returns.
 */
package io.realm;

/**
 * Field accessors for RealmGameBanner. The static helpers in RealmGameBannerRealmProxy reach fields through this
 * interface for both managed and standalone objects.
 */
public interface RealmGameBannerRealmProxyInterface {

  int realmGet$showGameType();

  void realmSet$showGameType(int value);

  String realmGet$bannerUrl();

  void realmSet$bannerUrl(String value);

  int realmGet$bannerGameId();

  void realmSet$bannerGameId(int value);
}
