/*
 * Gson-mapped account figures: a limit, a safe-box coin balance, a game coin balance and a list of
 * amount options. The fields are protected, so subclasses can read them directly.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Data class 账户的限额等信息
 */
public class UserStrongBoxInfoResponse implements Serializable {

	@SerializedName("limit")
	protected long limit;

	public long getLimit() {
		return limit;
	}

	public void setLimit(long limit) {
		this.limit = limit;
	}

	@SerializedName("safecoin")
	protected long safeCoin;

	public long getSafeCoin() {
		return safeCoin;
	}

	public void setSafeCoin(long safeCoin) {
		this.safeCoin = safeCoin;
	}

	@SerializedName("gamecoin")
	protected long gameCoin;

	public long getGameCoin() {
		return gameCoin;
	}

	public void setGameCoin(long gameCoin) {
		this.gameCoin = gameCoin;
	}

	/**
	 * Filled from the JSON key "list". The getter returns this same list, so callers share it and
	 * can modify it.
	 */
	@SerializedName("list")
	protected List<Long> optionList;

	public List<Long> getOptionList() {
		return optionList;
	}

	public void setOptionList(List<Long> optionList) {
		this.optionList = optionList;
	}
}
