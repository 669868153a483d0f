/*
 * Describes a socket request tagged SWITCH_ASSIST_SOUND. It carries the integer mute and manager
 * values and the target user id as a string.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class SwitchRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.SWITCH_ASSIST_SOUND.getContent();
  @SerializedName("mute") private final int mute;
  @SerializedName("uid") private final String userId;
  @SerializedName("manager") private final int manager;

  public SwitchRequest(int mute, String userId, int manager) {
    this.mute = mute;
    this.userId = userId;
    this.manager = manager;
  }
}
