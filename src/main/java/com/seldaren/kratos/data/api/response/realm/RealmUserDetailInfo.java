/*
 * Stores a user's full profile for Realm, keyed by an int id. It links the basic RealmUser, the
 * RealmUserAccount balances, a list of RealmAlbum entries and a list of RealmString cover entries,
 * alongside counters and flags. As in RealmUserAccount, each public getter or setter only calls a
 * realmGet$ or realmSet$ method declared by RealmUserDetailInfoRealmProxyInterface. A managed
 * proxy can therefore serve stored values, while a new unmanaged instance uses its own fields. The
 * constructor fills everything at once for an unmanaged object.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RealmUserDetailInfoRealmProxyInterface;

// Realm model: the stored form of a UserDetailInfo, with the fields its mappers and proxies read.
public class RealmUserDetailInfo extends RealmObject implements RealmUserDetailInfoRealmProxyInterface {

    /**
     * Primary key of this record. It is separate from the linked user's userId, and nothing here
     * keeps the two equal.
     */
    @PrimaryKey
    private int id;
    /**
     * A link to a separate RealmUser row rather than copied fields; null means no user is linked.
     */
    private RealmUser userBasicInfo;
    private int liveCount;
    private int liveVisibleCount;
    private int followCount;
    private int fans;
    private int relation;
    private int otherToMineRelation;
    private int distance;
    private String roomId;
    /**
     * To-many links, which may be null on an unmanaged instance if no list was passed or set. The
     * setter stores the list reference it is given, so later changes to that list show through
     * this object.
     */
    private RealmList<RealmAlbum> userAlbum;
    private RealmUserAccount userAccount;
    private int status;
    /**
     * The field is named isPopular, but its public accessors are isPopular() and setPopular(). The
     * realm accessors keep the field name: realmGet$isPopular and realmSet$isPopular.
     */
    private boolean isPopular;
    /**
     * Covers are RealmString wrappers rather than String, so each entry is its own stored object.
     */
    private RealmList<RealmString> userCoverList;
    private boolean kickOut;
    private boolean privilegeRed;
    private int trumpet;

    /**
     * Realm's no-argument constructor; the links and lists start as null and the numbers and flags
     * as 0 and false.
     */
    public RealmUserDetailInfo() {
    }

    /**
     * Stores each argument as given, holding the two lists and the two linked objects by reference
     * rather than copying them. Many of the 18 positional arguments are neighbouring ints, so keep
     * the field order when calling.
     */
    public RealmUserDetailInfo(int id, RealmUser userBasicInfo, int liveCount, int liveVisibleCount, int followCount, int fans, int relation, int otherToMineRelation, int distance, String roomId, RealmList<RealmAlbum> userAlbum, RealmUserAccount userAccount, int status, boolean isPopular, RealmList<RealmString> userCoverList, boolean kickOut, boolean privilegeRed, int trumpet) {
        this.id = id;
        this.userBasicInfo = userBasicInfo;
        this.liveCount = liveCount;
        this.liveVisibleCount = liveVisibleCount;
        this.followCount = followCount;
        this.fans = fans;
        this.relation = relation;
        this.otherToMineRelation = otherToMineRelation;
        this.distance = distance;
        this.roomId = roomId;
        this.userAlbum = userAlbum;
        this.userAccount = userAccount;
        this.status = status;
        this.isPopular = isPopular;
        this.userCoverList = userCoverList;
        this.kickOut = kickOut;
        this.privilegeRed = privilegeRed;
        this.trumpet = trumpet;
    }

    public int getId() {
        // Reads through realmGet$id so that a managed proxy's override supplies the stored value.
        // Every accessor below follows the same route.
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    /**
     * Returns whatever object is linked, possibly null, so callers must check before reading its
     * fields.
     */
    public RealmUser getUserBasicInfo() {
        return realmGet$userBasicInfo();
    }

    public void setUserBasicInfo(RealmUser userBasicInfo) {
        realmSet$userBasicInfo(userBasicInfo);
    }

    @Override
    public RealmUser realmGet$userBasicInfo() {
        return userBasicInfo;
    }

    @Override
    public void realmSet$userBasicInfo(RealmUser value) {
        this.userBasicInfo = value;
    }

    public int getLiveCount() {
        return realmGet$liveCount();
    }

    public void setLiveCount(int liveCount) {
        realmSet$liveCount(liveCount);
    }

    @Override
    public int realmGet$liveCount() {
        return liveCount;
    }

    @Override
    public void realmSet$liveCount(int value) {
        this.liveCount = value;
    }

    public int getLiveVisibleCount() {
        return realmGet$liveVisibleCount();
    }

    public void setLiveVisibleCount(int liveVisibleCount) {
        realmSet$liveVisibleCount(liveVisibleCount);
    }

    @Override
    public int realmGet$liveVisibleCount() {
        return liveVisibleCount;
    }

    @Override
    public void realmSet$liveVisibleCount(int value) {
        this.liveVisibleCount = value;
    }

    public int getFollowCount() {
        return realmGet$followCount();
    }

    public void setFollowCount(int followCount) {
        realmSet$followCount(followCount);
    }

    @Override
    public int realmGet$followCount() {
        return followCount;
    }

    @Override
    public void realmSet$followCount(int value) {
        this.followCount = value;
    }

    public int getFans() {
        return realmGet$fans();
    }

    public void setFans(int fans) {
        realmSet$fans(fans);
    }

    @Override
    public int realmGet$fans() {
        return fans;
    }

    @Override
    public void realmSet$fans(int value) {
        this.fans = value;
    }

    /**
     * relation and otherToMineRelation are stored separately; nothing here derives one from the
     * other.
     */
    public int getRelation() {
        return realmGet$relation();
    }

    public void setRelation(int relation) {
        realmSet$relation(relation);
    }

    @Override
    public int realmGet$relation() {
        return relation;
    }

    @Override
    public void realmSet$relation(int value) {
        this.relation = value;
    }

    public int getOtherToMineRelation() {
        return realmGet$otherToMineRelation();
    }

    public void setOtherToMineRelation(int otherToMineRelation) {
        realmSet$otherToMineRelation(otherToMineRelation);
    }

    @Override
    public int realmGet$otherToMineRelation() {
        return otherToMineRelation;
    }

    @Override
    public void realmSet$otherToMineRelation(int value) {
        this.otherToMineRelation = value;
    }

    public int getDistance() {
        return realmGet$distance();
    }

    public void setDistance(int distance) {
        realmSet$distance(distance);
    }

    @Override
    public int realmGet$distance() {
        return distance;
    }

    @Override
    public void realmSet$distance(int value) {
        this.distance = value;
    }

    /**
     * roomId is a String that stays null until it is set.
     */
    public String getRoomId() {
        return realmGet$roomId();
    }

    public void setRoomId(String roomId) {
        realmSet$roomId(roomId);
    }

    @Override
    public String realmGet$roomId() {
        return roomId;
    }

    @Override
    public void realmSet$roomId(String value) {
        this.roomId = value;
    }

    public RealmList<RealmAlbum> getUserAlbum() {
        return realmGet$userAlbum();
    }

    public void setUserAlbum(RealmList<RealmAlbum> userAlbum) {
        realmSet$userAlbum(userAlbum);
    }

    @Override
    public RealmList<RealmAlbum> realmGet$userAlbum() {
        return userAlbum;
    }

    @Override
    public void realmSet$userAlbum(RealmList<RealmAlbum> value) {
        this.userAlbum = value;
    }

    /**
     * Returns the linked RealmUserAccount or null; its balances are read through that object's own
     * accessors.
     */
    public RealmUserAccount getUserAccount() {
        return realmGet$userAccount();
    }

    public void setUserAccount(RealmUserAccount userAccount) {
        realmSet$userAccount(userAccount);
    }

    @Override
    public RealmUserAccount realmGet$userAccount() {
        return userAccount;
    }

    @Override
    public void realmSet$userAccount(RealmUserAccount value) {
        this.userAccount = value;
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    public boolean isPopular() {
        return realmGet$isPopular();
    }

    public void setPopular(boolean isPopular) {
        realmSet$isPopular(isPopular);
    }

    @Override
    public boolean realmGet$isPopular() {
        return isPopular;
    }

    @Override
    public void realmSet$isPopular(boolean value) {
        this.isPopular = value;
    }

    /**
     * Returns the list reference itself, not a copy, so adding to or removing from it changes this
     * object's covers.
     */
    public RealmList<RealmString> getUserCoverList() {
        return realmGet$userCoverList();
    }

    public void setUserCoverList(RealmList<RealmString> userCoverList) {
        realmSet$userCoverList(userCoverList);
    }

    @Override
    public RealmList<RealmString> realmGet$userCoverList() {
        return userCoverList;
    }

    @Override
    public void realmSet$userCoverList(RealmList<RealmString> value) {
        this.userCoverList = value;
    }

    public boolean isKickOut() {
        return realmGet$kickOut();
    }

    public void setKickOut(boolean kickOut) {
        realmSet$kickOut(kickOut);
    }

    @Override
    public boolean realmGet$kickOut() {
        return kickOut;
    }

    @Override
    public void realmSet$kickOut(boolean value) {
        this.kickOut = value;
    }

    public boolean isPrivilegeRed() {
        return realmGet$privilegeRed();
    }

    public void setPrivilegeRed(boolean privilegeRed) {
        realmSet$privilegeRed(privilegeRed);
    }

    @Override
    public boolean realmGet$privilegeRed() {
        return privilegeRed;
    }

    @Override
    public void realmSet$privilegeRed(boolean value) {
        this.privilegeRed = value;
    }

    public int getTrumpet() {
        return realmGet$trumpet();
    }

    public void setTrumpet(int trumpet) {
        realmSet$trumpet(trumpet);
    }

    @Override
    public int realmGet$trumpet() {
        return trumpet;
    }

    /**
     * As with every setter here, it assigns without validation, so any int is kept.
     */
    @Override
    public void realmSet$trumpet(int value) {
        this.trumpet = value;
    }
}
