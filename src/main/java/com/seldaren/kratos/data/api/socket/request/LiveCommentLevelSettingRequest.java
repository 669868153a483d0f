/*
 * Socket message of type SET_PUBMSG_GRADE for a room, sending an int grade under "grade" and the
 * room id under "rid". The grade goes out as given, with no range check in this class.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class LiveCommentLevelSettingRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.SET_PUBMSG_GRADE.getContent();
  @SerializedName("grade") private final int grade;
  @SerializedName("rid") private final String roomId;

  public LiveCommentLevelSettingRequest(int grade, String roomId) {
    this.grade = grade;
    this.roomId = roomId;
  }
}
