/*
 * Describes a socket request that sends an image URL for a room. It is tagged with the
 * DUUDLE_IMAGE type and carries the room id under "rid" and the URL under "url".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class PostDrawGuessSubjectImageRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.DUUDLE_IMAGE.getContent();
  @SerializedName("rid") private final String roomId;
  @SerializedName("url") private final String imageUrl;

  public PostDrawGuessSubjectImageRequest(String roomId, String imageUrl) {
    this.roomId = roomId;
    this.imageUrl = imageUrl;
  }
}
