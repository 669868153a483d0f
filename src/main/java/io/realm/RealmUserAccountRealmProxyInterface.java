/*
 * Declares a get and a set method for each of 19 account fields, 14 of type int and 5 of type
 * long. Code that copies, inserts or converts account objects goes through these methods rather
 * than through fields, so the same call works on managed and unmanaged objects.
 */
package io.realm;

/**
 * Field accessors for RealmUserAccount. The static helpers in RealmUserAccountRealmProxy reach fields through this
 * interface for both
 * managed and standalone objects.
 */
public interface RealmUserAccountRealmProxyInterface {

  int realmGet$id();

  void realmSet$id(int value);

  int realmGet$userId();

  void realmSet$userId(int value);

  int realmGet$diamondCurrNum();

  void realmSet$diamondCurrNum(int value);

  int realmGet$blueDiamondCurrNum();

  void realmSet$blueDiamondCurrNum(int value);

  /**
   * The long pairs carry the full 64-bit value. The int pairs are limited to the int range.
   */
  long realmGet$gameCoinCurrNum();

  void realmSet$gameCoinCurrNum(long value);

  int realmGet$diamondHisAllNum();

  void realmSet$diamondHisAllNum(int value);

  int realmGet$blueDiamondHisAllNum();

  void realmSet$blueDiamondHisAllNum(int value);

  long realmGet$gameCoinHisAllNum();

  void realmSet$gameCoinHisAllNum(long value);

  int realmGet$score();

  void realmSet$score(int value);

  int realmGet$grade();

  void realmSet$grade(int value);

  long realmGet$createTime();

  void realmSet$createTime(long value);

  long realmGet$updateTime();

  void realmSet$updateTime(long value);

  long realmGet$handselPropsDiamondt();

  void realmSet$handselPropsDiamondt(long value);

  int realmGet$gradeRate();

  void realmSet$gradeRate(int value);

  int realmGet$allIncome();

  void realmSet$allIncome(int value);

  int realmGet$todayWithdrawIncome();

  void realmSet$todayWithdrawIncome(int value);

  int realmGet$withdrawIncome();

  void realmSet$withdrawIncome(int value);

  int realmGet$todayWithdrawBlueDiamond();

  void realmSet$todayWithdrawBlueDiamond(int value);

  /**
   * Each setter takes the type its getter returns, and an implementer must supply all 38 methods.
   */
  int realmGet$haveWithdrawIncom();

  void realmSet$haveWithdrawIncom(int value);
}
