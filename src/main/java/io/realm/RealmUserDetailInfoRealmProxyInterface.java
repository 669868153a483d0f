/*
 * Declares a getter and setter pair for each stored field of RealmUserDetailInfo, so code holding
 * either a managed proxy or a standalone object reads and writes fields the same way. Most fields
 * are int or boolean, roomId is a String, two fields link single RealmUser and RealmUserAccount
 * objects, and two hold RealmList collections of RealmAlbum and RealmString.
 */
package io.realm;

import com.seldaren.kratos.data.api.response.realm.RealmAlbum;
import com.seldaren.kratos.data.api.response.realm.RealmString;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.response.realm.RealmUserAccount;

/**
 * Field accessors for RealmUserDetailInfo. The static helpers in RealmUserDetailInfoRealmProxy reach fields through this
 * interface for both
 * managed and standalone objects.
 */
public interface RealmUserDetailInfoRealmProxyInterface {

  int realmGet$id();

  void realmSet$id(int value);

  /**
   * Linked RealmUser value; the static helpers for this type are in RealmUserRealmProxy.
   */
  RealmUser realmGet$userBasicInfo();

  void realmSet$userBasicInfo(RealmUser value);

  int realmGet$liveCount();

  void realmSet$liveCount(int value);

  int realmGet$liveVisibleCount();

  void realmSet$liveVisibleCount(int value);

  int realmGet$followCount();

  void realmSet$followCount(int value);

  int realmGet$fans();

  void realmSet$fans(int value);

  int realmGet$relation();

  void realmSet$relation(int value);

  int realmGet$otherToMineRelation();

  void realmSet$otherToMineRelation(int value);

  int realmGet$distance();

  void realmSet$distance(int value);

  String realmGet$roomId();

  void realmSet$roomId(String value);

  /**
   * The list getters and setters take a RealmList, not a plain java.util.List, and the setter sets
   * the whole list at once.
   */
  RealmList<RealmAlbum> realmGet$userAlbum();

  void realmSet$userAlbum(RealmList<RealmAlbum> value);

  RealmUserAccount realmGet$userAccount();

  void realmSet$userAccount(RealmUserAccount value);

  int realmGet$status();

  void realmSet$status(int value);

  boolean realmGet$isPopular();

  void realmSet$isPopular(boolean value);

  RealmList<RealmString> realmGet$userCoverList();

  void realmSet$userCoverList(RealmList<RealmString> value);

  boolean realmGet$kickOut();

  void realmSet$kickOut(boolean value);

  boolean realmGet$privilegeRed();

  void realmSet$privilegeRed(boolean value);

  int realmGet$trumpet();

  void realmSet$trumpet(int value);
}
