/*
 * Declares get and set pairs for nine fields. id, avatar and nickName are String; type, userId,
 * joinGames and winGames are int; winRate is double; gameCoins is long. Each setter takes the same
 * type its getter returns.
 */
package io.realm;

/**
 * Field accessors for a record keyed by a String id. winRate is a double, while the game counts
 * are ints and gameCoins is a long.
 */
public interface RealmGameWinnerRealmProxyInterface {

  String realmGet$id();

  void realmSet$id(String value);

  int realmGet$type();

  void realmSet$type(int value);

  int realmGet$userId();

  void realmSet$userId(int value);

  int realmGet$joinGames();

  void realmSet$joinGames(int value);

  int realmGet$winGames();

  void realmSet$winGames(int value);

  double realmGet$winRate();

  void realmSet$winRate(double value);

  String realmGet$avatar();

  void realmSet$avatar(String value);

  String realmGet$nickName();

  void realmSet$nickName(String value);

  long realmGet$gameCoins();

  void realmSet$gameCoins(long value);
}
