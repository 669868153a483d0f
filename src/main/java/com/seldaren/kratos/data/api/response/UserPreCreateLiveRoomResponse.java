/*
 * Gson-mapped reply returned before a live room is created. It carries the room id and type,
 * prompt texts, push paths and video ids for a public and a private stream, bitrate limits and a
 * permission code. Several Java field names differ from their JSON keys, so the @SerializedName
 * value is what must match the server.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data class Response user pre create live room
 */
public class UserPreCreateLiveRoomResponse implements Serializable {
	private static final long serialVersionUID = -6804845013678796375L;

	@SerializedName("roomId")
	private String roomId;

	@SerializedName("roomType")
	private int roomType;

	/**
	 * The JSON key is spelled "promptTitile" and must stay that way to match the payload; only the
	 * Java name is corrected.
	 */
	@SerializedName("promptTitile")
	private String promptTitle;

	@SerializedName("promptDesc")
	private String promptDesc;

	@SerializedName("promptTime")
	private String promptTime;

	/**
	 * Boxed Integer fields stay null when the key is missing from the JSON, which lets callers
	 * tell an absent value from zero. Primitive fields default to 0 instead.
	 */
	@SerializedName("lastSecond")
	private Integer lastSecond;

	@SerializedName("frozenHour")
	private Integer frozenHour;

	@SerializedName("privateRoomId")
	private String privateRoomId;

	@SerializedName("privatePath")
	private String privateRtmpPath;

	@SerializedName("privateVid")
	private String privateVideoId;

	@SerializedName("path")
	private String rtmpPath;

	@SerializedName("vid")
	private String videoId;

	@SerializedName("videoInitBitrate")
	private Integer videoInitBitrate;

	@SerializedName("videoMaxBitrate")
	private Integer videoMaxBitrate;

	@SerializedName("videoMinBitrate")
	private Integer videoMinBitrate;

	@SerializedName("videoDimension")
	private Integer videoDimension;

	/**
	 * Filled from the "hbSec" key, although the getter name suggests a ping count.
	 */
	@SerializedName("hbSec")
	private Integer liveRoomPingTimes;

	@SerializedName("openAllLiveStatus")
	private int userLivePermision;

	@SerializedName("openAllLiveStatusMsg")
	private String livePermisionMsg;

	public int getUserLivePermision() {
		return userLivePermision;
	}

	public String getLivePermisionMsg() {
		return livePermisionMsg;
	}

	public String getPrivateRtmpPath() {
		return privateRtmpPath;
	}

	public String getPrivateVideoId() {
		return privateVideoId;
	}

	public String getPrivateRoomId() {
		return privateRoomId;
	}

	public void setPrivateRoomId(String privateRoomId) {
		this.privateRoomId = privateRoomId;
	}

	public String getRoomId() {
		return roomId;
	}

	/**
	 * Returns the code converted by PreCreateLiveRoomType.codeNumOf instead of the raw int, so
	 * every caller sees the typed value.
	 */
	public PreCreateLiveRoomType getRoomType() {
		return PreCreateLiveRoomType.codeNumOf(roomType);
	}

	public String getRtmpPath() {
		return rtmpPath;
	}

	public String getPromptTitle() {
		return promptTitle;
	}

	public String getPromptDesc() {
		return promptDesc;
	}

	public Integer getLastSecond() {
		return lastSecond;
	}

	public String getPromptTime() {
		return promptTime;
	}

	public Integer getFrozenHour() {
		return frozenHour;
	}

	public Integer getVideoInitBitrate() { return videoInitBitrate; }

	public Integer getVideoMaxBitrate() { return videoMaxBitrate; }

	public Integer getVideoMinBitrate() { return videoMinBitrate; }

	public Integer getVideoDimension() { return videoDimension; }

	public Integer getLiveRoomPingTimes() { return liveRoomPingTimes; }

	public String getVideoId() {
		return videoId;
	}

}
