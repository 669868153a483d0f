/*
 * Holds a user's profile details as parsed by Gson from JSON (keys set by @SerializedName), and
 * converts them to and from a Realm-backed RealmUserDetailInfo for local storage. realmValueOf
 * builds an instance from a stored record. getRealmData and getRealmDataPopular go the other way
 * and differ only in one boolean argument passed to RealmUserDetailInfo. Album and cover lists are
 * converted element by element, and a null list becomes an empty one in both directions. gameId,
 * gameName and userFirstReward are not handled by the constructor, either conversion or clone, so
 * they live only on an object that was parsed or set directly.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmAlbum;
import com.seldaren.kratos.data.api.response.realm.RealmString;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data class 用户详情信息
 */
public class UserDetailInfo implements Serializable {

	/**
	 * Fixed stream version, so Java serialization of this class does not depend on a version
	 * computed from its fields.
	 */
	private static final long serialVersionUID = 2051355973414411218L;

	@SerializedName("userBasicInfo")
	private User userBasicInfo;
	@SerializedName("liveCount")
	private int liveCount;
	@SerializedName("liveVisibleCount")
	private int liveVisibleCount;
	@SerializedName("followCount")
	private int followCount;
	@SerializedName("fans")
	private int fans;
	@SerializedName("relation")
	private int relation;//自己和查看人之间的关系
	@SerializedName("otherToMineRelation")
	private int otherToMineRelation;//查看人和自己之间的关系
	@SerializedName("distance")
	private int distance;
	@SerializedName("roomId")
	private String roomId;
	@SerializedName("userAlbum")
	private List<Album> userAlbum;
	@SerializedName("userAccount")
	private UserAccount userAccount;
	@SerializedName("status")
	private int status;

	/**
	 * Not a constructor parameter, so objects built by realmValueOf or clone keep the default 0
	 * here, and gameName keeps null.
	 */
	@SerializedName("gameId")
	private int gameId;
	@SerializedName("gameName")
	private String gameName;

	@SerializedName("userCoverList")
	private List<String> userCoverList;
	@SerializedName("kickOut")
	private boolean kickOut;

	@SerializedName("remind")
	private boolean remind;
	@SerializedName("privilegeRed")
	private boolean privilegeRed;
	/**
	 * Like gameId, this is left out of the constructor, the Realm conversions and clone; only Gson
	 * parsing or the setter fills it.
	 */
	@SerializedName("userFirstReward")
	private int userFirstReward;

	@SerializedName("trumpet")
	private int trumpet;

	/**
	 * Assigns every argument directly with no copying or null checks, so the list and object
	 * arguments become shared with the caller.
	 */
	public UserDetailInfo(User userBasicInfo, int liveCount, int liveVisibleCount, int followCount, int fans, int relation, int otherToMineRelation, int distance, String roomId, List<Album> userAlbum, UserAccount userAccount, int status, List<String> userCoverList, boolean kickOut, boolean remind, boolean privilegeRed, int trumpet) {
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
		this.userCoverList = userCoverList;
		this.kickOut = kickOut;
		this.remind = remind;
		this.privilegeRed = privilegeRed;
		this.trumpet = trumpet;
	}

	/**
	 * Rebuilds a detail object from its stored Realm form. realmUserDetailInfo itself must be
	 * non-null, because its getters are called without a check. Nested user and account records go
	 * through their own realmValueOf methods.
	 */
	public static UserDetailInfo realmValueOf(RealmUserDetailInfo realmUserDetailInfo) {
		List<Album> uAlbum = new ArrayList<>();
		// A missing stored album list yields an empty ArrayList, never null, so callers of
		// getUserAlbum on the result can iterate directly.
		if (realmUserDetailInfo.getUserAlbum() != null) {
			Stream.of(realmUserDetailInfo.getUserAlbum()).forEach(value -> uAlbum.add(Album.realmValueOf(value)));
		}
		List<String> uCoverList = new ArrayList<>();
		// Each RealmString wrapper is unwrapped to its plain String. For example, a stored list of
		// two wrappers gives a two-element List<String> in the same order.
		if (realmUserDetailInfo.getUserCoverList() != null) {
			Stream.of(realmUserDetailInfo.getUserCoverList()).forEach(value -> uCoverList.add(value.getValue()));
		}
		// The argument in the remind position is the literal false, so a restored object always
		// starts with remind off whatever was saved.
		UserDetailInfo model = new UserDetailInfo(User.realmValueOf(realmUserDetailInfo.getUserBasicInfo()),
				realmUserDetailInfo.getLiveCount(),
				realmUserDetailInfo.getLiveVisibleCount(),
				realmUserDetailInfo.getFollowCount(),
				realmUserDetailInfo.getFans(),
				realmUserDetailInfo.getRelation(),
				realmUserDetailInfo.getOtherToMineRelation(),
				realmUserDetailInfo.getDistance(),
				realmUserDetailInfo.getRoomId(),
				uAlbum,
				UserAccount.realmValueOf(realmUserDetailInfo.getUserAccount()),
				realmUserDetailInfo.getStatus(),
				uCoverList,
				realmUserDetailInfo.isKickOut(),
				false,
				realmUserDetailInfo.isPrivilegeRed(),
				realmUserDetailInfo.getTrumpet());
		return model;
	}

	public boolean isPrivilegeRed() {
		return privilegeRed;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public User getUserBasicInfo() {
		return userBasicInfo;
	}

	public void setUserBasicInfo(User userBasicInfo) {
		this.userBasicInfo = userBasicInfo;
	}

	public int getLiveCount() {
		return liveCount;
	}

	public void setLiveCount(int liveCount) {
		this.liveCount = liveCount;
	}

	public int getLiveVisibleCount() {
		return liveVisibleCount;
	}

	public void setLiveVisibleCount(int liveVisibleCount) {
		this.liveVisibleCount = liveVisibleCount;
	}

	public int getFollowCount() {
		return followCount;
	}

	public void setFollowCount(int followCount) {
		this.followCount = followCount;
	}

	public int getFans() {
		return fans;
	}

	public void setFans(int fans) {
		this.fans = fans;
	}

	public int getRelation() {
		return relation;
	}

	public void setRelation(int relation) {
		this.relation = relation;
	}

	public int getOtherToMineRelation() {
		return otherToMineRelation;
	}

	public void setOtherToMineRelation(int otherToMineRelation) {
		this.otherToMineRelation = otherToMineRelation;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public List<Album> getUserAlbum() {
		return userAlbum;
	}

	public void setUserAlbum(List<Album> userAlbum) {
		this.userAlbum = userAlbum;
	}

	public UserAccount getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(UserAccount userAccount) {
		this.userAccount = userAccount;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isKickOut() {
		return kickOut;
	}

	public void setKickOut(boolean kickOut) {
		this.kickOut = kickOut;
	}

	/**
	 * Has no matching setter, so after construction this list changes only through Gson or through
	 * mutation of the returned reference.
	 */
	public List<String> getUserCoverList() {
		return userCoverList;
	}

	public int getUserFirstReward() {
		return userFirstReward;
	}

	public void setUserFirstReward(int userFirstReward) {
		this.userFirstReward = userFirstReward;
	}

	public int getTrumpet() {
		return trumpet;
	}

	public void setTrumpet(int trumpet) {
		this.trumpet = trumpet;
	}

	/**
	 * Converts to the Realm form with false in the flag slot that getRealmDataPopular sets to
	 * true. The user id passed first is read from userBasicInfo, so userBasicInfo must be non-null
	 * or this throws NullPointerException.
	 */
	public RealmUserDetailInfo getRealmData() {
		RealmList<RealmAlbum> realmAlbumList = new RealmList<>();
		// Null album or cover lists become empty RealmLists, so the stored record always carries
		// non-null lists.
		if(userAlbum != null){
			Stream.of(userAlbum).forEach(value -> realmAlbumList.add(value.getRealmData()));
		}
		RealmList<RealmString> realmStringList = new RealmList<>();
		if(userCoverList != null){
			Stream.of(userCoverList).forEach(value -> realmStringList.add(new RealmString(value)));
		}
		// userAccount is the only nested value guarded here. A null account is stored as null,
		// while a null userBasicInfo fails on the first argument.
		return new RealmUserDetailInfo(userBasicInfo.getUserId(),
				userBasicInfo.getRealmData(),
				liveCount,
				liveVisibleCount,
				followCount,
				fans,
				relation,
				otherToMineRelation,
				distance,
				roomId,
				realmAlbumList,
				userAccount != null ? userAccount.getRealmData() : null,
				status,
				false,
				realmStringList,
				kickOut,
				privilegeRed,
				trumpet);
	}

	/**
	 * Same conversion as getRealmData except that it passes true in the flag slot. Any change to
	 * one method's argument list must be mirrored in the other.
	 */
	public RealmUserDetailInfo getRealmDataPopular() {
		RealmList<RealmAlbum> realmAlbumList = new RealmList<>();
		if(userAlbum != null){
			Stream.of(userAlbum).forEach(value -> realmAlbumList.add(value.getRealmData()));
		}
		RealmList<RealmString> realmStringList = new RealmList<>();
		if(userCoverList != null){
			Stream.of(userCoverList).forEach(value -> realmStringList.add(new RealmString(value)));
		}
		return new RealmUserDetailInfo(userBasicInfo.getUserId(),
				userBasicInfo.getRealmData(),
				liveCount,
				liveVisibleCount,
				followCount,
				fans,
				relation,
				otherToMineRelation,
				distance,
				roomId,
				realmAlbumList,
				userAccount != null ? userAccount.getRealmData() : null,
				status,
				true,
				realmStringList,
				kickOut,
				privilegeRed,
				trumpet);
	}

	/**
	 * Copies userBasicInfo through User.clone, but passes userAlbum, userAccount and userCoverList
	 * as the same references, so the copy and the source share those objects. gameId, gameName and
	 * userFirstReward are not carried over and fall back to defaults.
	 */
	@Override public UserDetailInfo clone() {
		return new UserDetailInfo(userBasicInfo != null ? userBasicInfo.clone(): null, liveCount, liveVisibleCount, followCount, fans, relation, otherToMineRelation, distance, roomId, userAlbum, userAccount, status, userCoverList, kickOut, remind, privilegeRed, trumpet);
	}

	@Override
	public String toString() {
		return "UserDetailInfo{" +
				"userBasicInfo=" + userBasicInfo +
				", liveCount=" + liveCount +
				", liveVisibleCount=" + liveVisibleCount +
				", followCount=" + followCount +
				", fans=" + fans +
				", relation=" + relation +
				", otherToMineRelation=" + otherToMineRelation +
				", distance=" + distance +
				", roomId='" + roomId + '\'' +
				", userAlbum=" + userAlbum +
				", userAccount=" + userAccount +
				", status=" + status +
				", gameId=" + gameId +
				", gameName='" + gameName + '\'' +
				", userCoverList=" + userCoverList +
				", kickOut=" + kickOut +
				", remind=" + remind +
				", privilegeRed=" + privilegeRed +
				", userFirstReward=" + userFirstReward +
				", trumpet=" + trumpet +
				'}';
	}

	/**
	 * Uses a get prefix instead of is, unlike the other boolean accessors here.
	 */
	public boolean getRemind() {
		return remind;
	}

	public void setRemind(boolean remind) {
		this.remind = remind;
	}
}
