/*
 * Carries the settings sent when entering this game: the payout ratio, chip defaults and limits,
 * video quality, bout, flags, and the chip and seat lists. It is a plain bean with no validation,
 * and unset fields keep their Java defaults.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.List;

public class EnterGameThreeKingdomsResponse implements Serializable {
	/**
	 * Uses the same serialVersionUID number as the other enter-game response. Serialization also
	 * checks the class name, so the shared number does not link the two classes.
	 */
	private static final long serialVersionUID = 1617236379776235460L;

	private int betRatio; //通赔赔率
	private long userChipDefaultParam; //用户筹码参数 默认参数
	private int userParamMaxChipId; //用户筹码参数 最大值
	private int userParamMinChipId; //用户筹码参数 最小值


	public int getBetRatio() {
		return betRatio;
	}

	public void setBetRatio(int betRatio) {
		this.betRatio = betRatio;
	}


	public long getUserChipDefaultParam() {
		return userChipDefaultParam;
	}

	/**
	 * Accepts an int and widens it into the long field.
	 */
	public void setUserChipDefaultParam(int userChipDefaultParam) {
		this.userChipDefaultParam = userChipDefaultParam;
	}

	/**
	 * The max chip ID is accessed through getUseParamMaxChipId/setUseParamMaxChipId, whose names
	 * do not match the field name userParamMaxChipId.
	 */
	public int getUseParamMaxChipId() {
		return userParamMaxChipId;
	}

	public void setUseParamMaxChipId(int userParamMaxChipId) {
		this.userParamMaxChipId = userParamMaxChipId;
	}

	public int getUserParamMinChipId() {
		return userParamMinChipId;
	}

	public void setUserParamMinChipId(int userParamMinChipId) {
		this.userParamMinChipId = userParamMinChipId;
	}

	//视频画面质量设置
	private int videoScreeSetting;
	public int getVideoScreeSetting() {
		return videoScreeSetting;
	}

	public void setVideoScreeSetting(int videoScreeSetting) {
		this.videoScreeSetting = videoScreeSetting;
	}

	private int isNoneman;

	public int getIsNoneman() {
		return isNoneman;
	}

	public void setIsNoneman(int isNoneman) {
		this.isNoneman = isNoneman;
	}


	private int bout;
	/**
	 * 第几局
	 */
	public int getBout() {
		return bout;
	}

	public void setBout(int bout) {
		this.bout = bout;
	}


	private int gameTimeOutStart;

	public int getGameTimeOutStart() {
		return gameTimeOutStart;
	}

	public void setGameTimeOutStart(int gameTimeOutStart) {
		this.gameTimeOutStart = gameTimeOutStart;
	}

	private String t;

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	private String rid;

	public String getRid() {
		return rid;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	private boolean round_off;

	/**
	 * Uses the is-prefix boolean accessor, which gives bean tools a property named round_off.
	 */
	public boolean isRound_off() {
		return round_off;
	}

	public void setRound_off(boolean round_off) {
		this.round_off = round_off;
	}


	private int gid;

	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}



	private List<ChipListBean> chipList;  //筹码值信息
	/**
	 * Stored as pokerTableList but exposed as getSeatList/setSeatList, so mappers working by field
	 * name and by accessor name see different keys.
	 */
	private List<SeatListBean> pokerTableList; //座位信息

	public List<ChipListBean> getChipList() {
		return chipList;
	}

	public void setChipList(List<ChipListBean> chipList) {
		this.chipList = chipList;
	}

	public List<SeatListBean> getSeatList() {
		return pokerTableList;
	}

	public void setSeatList(List<SeatListBean> pokerTableList) {
		this.pokerTableList = pokerTableList;
	}



}
