/*
 * Socket message of type BEGIN_DEAL for a room, with a flag under "init".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class BeginDealRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.BEGIN_DEAL.getContent();
  @SerializedName("rid") private final String roomId;
  /**
   * Being a primitive boolean, "init" is always sent, as true or false.
   */
  @SerializedName("init") private final boolean init;

  public BeginDealRequest(String roomId, boolean init) {
    this.roomId = roomId;
    this.init = init;
  }
}
