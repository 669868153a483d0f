/*
 * Describes a socket request that asks for a result by subject id. It is tagged with
 * MessageType.GET_RESULT and has no room field.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class PublicAnswerRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.GET_RESULT.getContent();
  @SerializedName("sid") private final String subjectId;

  public PublicAnswerRequest(String subjectId) {
    this.subjectId = subjectId;
  }
}
