/*
 * A socket response that adds a game coin count, a room id and a list of description strings to
 * the fields inherited from SocketBaseResponse, all filled by Gson.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiceBetHisResponse extends SocketBaseResponse{

	/**
	 * An explicit value, so Java serialization does not derive a new one when fields change.
	 */
	private static final long serialVersionUID = 9215683465781797856L;

	/**
	 *当前拥有的游戏币数量
	 */
	@SerializedName("owner_game_coin_num")
	protected int ownerGameCoinNum;
	
	/**
	 * Typed as String here, unlike the int rid of the deal responses.
	 */
	@SerializedName("rid")
	protected String roomId;
	
	@SerializedName("desc_list")
	protected List<String> descList;
	
	
	

	public int getOwnerGameCoinNum() {
		return ownerGameCoinNum;
	}

	public void setOwnerGameCoinNum(int ownerGameCoinNum) {
		this.ownerGameCoinNum = ownerGameCoinNum;
	}

	public String getRoomId() {
		return roomId;
	}

	public List<String> getDescList() {
		return descList;
	}
}
