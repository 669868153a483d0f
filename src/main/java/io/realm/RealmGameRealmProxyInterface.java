/*
 * Declares matching get and set pairs for thirteen fields. id, status and roundOff are int, and
 * createTime and updateTime are long. The other eight are String: name, description,
 * descriptionUrl, logoUrl, summary, gameCover, detailCover and backgroundColor. Each setter takes
 * exactly the type its getter returns, so an implementation stores every value in the form it is
 * later read back.
 */
package io.realm;

/**
 * Field accessors for a record with an int id and long createTime and updateTime values.
 */
public interface RealmGameRealmProxyInterface {

  int realmGet$id();

  void realmSet$id(int value);

  String realmGet$name();

  void realmSet$name(String value);

  String realmGet$description();

  void realmSet$description(String value);

  long realmGet$createTime();

  void realmSet$createTime(long value);

  long realmGet$updateTime();

  void realmSet$updateTime(long value);

  String realmGet$descriptionUrl();

  void realmSet$descriptionUrl(String value);

  String realmGet$logoUrl();

  void realmSet$logoUrl(String value);

  int realmGet$status();

  void realmSet$status(int value);

  String realmGet$summary();

  void realmSet$summary(String value);

  String realmGet$gameCover();

  void realmSet$gameCover(String value);

  String realmGet$detailCover();

  void realmSet$detailCover(String value);

  String realmGet$backgroundColor();

  void realmSet$backgroundColor(String value);

  int realmGet$roundOff();

  void realmSet$roundOff(int value);
}
