/*
 * Socket message of type CLUE carrying one subject id under "sid". Unlike the room requests, it
 * sends no room id.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class BuyClueRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.CLUE.getContent();
  @SerializedName("sid") private final String subjectId;

  public BuyClueRequest(String subjectId) {
    this.subjectId = subjectId;
  }
}
