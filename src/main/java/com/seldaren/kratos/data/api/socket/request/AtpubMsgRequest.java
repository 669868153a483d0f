/*
 * Socket message of type AT_PUB_MSG with a text under "msg", a page number under "page" and a list
 * of user ids under "uids".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class AtpubMsgRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.AT_PUB_MSG.getContent();
  @SerializedName("msg") private final String text;
  @SerializedName("page") private final int page;
  /**
   * The boxed array is written as a JSON array of numbers. A null element is written as null.
   */
  @SerializedName("uids") private final Integer[] userIds;

  public AtpubMsgRequest(String text, int page, Integer[] userIds) {
    this.text = text;
    this.page = page;
    this.userIds = userIds;
  }
}
