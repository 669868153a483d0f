/*
 * Base for excerpt messages: it stores the send scope and the excerpt kind as integer codes. The
 * room and user ids are left to subclasses, which set the protected fields directly.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class ExcerptRequest implements Serializable {
  private static final long serialVersionUID = 438821344771683240L;

  @SerializedName("t") private final String type = MessageType.EXCERPT.getContent();
  @SerializedName("p") protected int excerptSendType;
  @SerializedName("bt") protected int excerptType;
  @SerializedName("rid") protected String roomId;
  @SerializedName("uid") protected Integer userId;

  /**
   * The no-arg constructor is private, but Gson can still use it reflectively when reading, which
   * leaves both codes at 0.
   */
  private ExcerptRequest() {
  }

  public ExcerptRequest(ExcerptSendType excerptSendType, ExcerptType excerptType) {
    this.excerptSendType = excerptSendType.getCode();
    this.excerptType = excerptType.getCode();
  }
}
