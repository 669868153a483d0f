package io.realm;

/**
 * Field accessors for RealmGameBanner. The static helpers in ai reach fields through this
 * interface for both managed and standalone objects.
 */
public interface aj {

  int realmGet$showGameType();

  void realmSet$showGameType(int value);

  String realmGet$bannerUrl();

  void realmSet$bannerUrl(String value);

  int realmGet$bannerGameId();

  void realmSet$bannerGameId(int value);
}
