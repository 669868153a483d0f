/*
 * Socket message of type GET_HIS_BET_RESULT for a room; the room id under "rid" is its only data
 * besides the type.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class DiceBetHisRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.GET_HIS_BET_RESULT.getContent();
  @SerializedName("rid") private final String roomId;

  public DiceBetHisRequest(String roomId) {
    this.roomId = roomId;
  }
}
