/*
 * Marks a group chat as read, sending the group id and the chat id as gid and chatid.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class GroupChatReadRequest implements Serializable {

  private static final long serialVersionUID = 1190427367869479267L;

  @SerializedName("t") private final String type = MessageType.GROUP_CHAT_READ.getContent();

  /**
   * Here "gid" holds a group id, whereas the bet-info classes use the same key for a game id.
   */
  @SerializedName("gid") private final int gid;

  @SerializedName("chatid") private final int chatid;

  public GroupChatReadRequest(int gid, int chatid) {
    this.gid = gid;
    this.chatid = chatid;
  }
}
