/*
 * Holds the settings sent when entering this game: the gold pool total and per-position bet info,
 * chip defaults and limits, video quality, bout, flags, and the chip and seat lists. It is a plain
 * bean of getter/setter pairs with no logic or validation. A field that is never set keeps its
 * Java default of 0, false or null.
 */
package com.seldaren.kratos.data.api.response;

import com.seldaren.kratos.data.api.socket.response.GoldPoolInfoResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class EnterGameTenFightResponse implements Serializable {
	/**
	 * A fixed serialVersionUID stops Java serialization from deriving a new stream ID whenever
	 * fields are added or removed.
	 */
	private static final long serialVersionUID = 1617236379776235460L;

	private long goldPool; //北枢点奖池数量
	/**
	 * Keys are strings. The map is typed as HashMap, so a setter caller must pass that concrete
	 * class rather than any Map.
	 */
	private HashMap<String, GoldPoolInfoResponse> goldPoolInfo; // 北枢点每个位置的投注信息
	private long userChipDefaultParam; //用户筹码参数 默认参数
	private int userParamMaxChipId; //用户筹码参数 最大值
	private int userParamMinChipId; //用户筹码参数 最小值

	public long getGoldPool() {
		return goldPool;
	}

	public void setGoldPool(long goldPool) {
		this.goldPool = goldPool;
	}

	public HashMap<String, GoldPoolInfoResponse> getGoldPoolInfo() {
		return goldPoolInfo;
	}

	public void setGoldPoolInfo(HashMap<String, GoldPoolInfoResponse> goldPoolInfo) {
		this.goldPoolInfo = goldPoolInfo;
	}

	public long getUserChipDefaultParam() {
		return userChipDefaultParam;
	}

	/**
	 * Takes an int while the field is a long, so the value is widened on assignment.
	 */
	public void setUserChipDefaultParam(int userChipDefaultParam) {
		this.userChipDefaultParam = userChipDefaultParam;
	}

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
	 * Uses the is-prefix boolean accessor form, so bean tools see a property named round_off.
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
	 * The seat list is stored in pokerTableList but exposed through getSeatList/setSeatList.
	 * Anything mapping by field name sees pokerTableList, while accessor-based code sees seatList.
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
