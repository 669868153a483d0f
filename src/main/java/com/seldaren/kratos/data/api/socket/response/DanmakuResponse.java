/*
 * Gson-mapped public-channel message with its text, the sender's id, nick, grade, avatar and vip
 * level, the int room id and two assistant flags. It holds the same sender fields as
 * AtpubMessageResponse but extends SocketBaseResponse and has no list of mentioned ids.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class DanmakuResponse extends SocketBaseResponse {

  /**
   * 公频信息
   */
  @SerializedName("c")
  private String content;

  /**
   * 用户id
   */
  @SerializedName("from_id")
  private int fromUserId;

  /**
   * 用户昵称
   */
  @SerializedName("from_nick")
  private String fromUserNick;

  /**
   * 用户等级
   */
  @SerializedName("grade")
  private int fromUserGrade;

  /**
   * 用户头像
   */
  @SerializedName("avatar")
  private String fromUserAvatar;

  /**
   * 用户vip
   */
  @SerializedName("vip")
  private int fromUserVip;

  /**
   * 房间id
   */
  @SerializedName("rid")
  private int roomId;

  /**
   * 是否是助理身份
   */
  @SerializedName("is_assist")
  protected int isAssist;

  /**
   * 是否是永久助理身份
   */
  @SerializedName("is_perm_assist")
  protected int isPermAssist;

  public String getContent() {
    return content;
  }

  public int getFromUserId() {
    return fromUserId;
  }

  public String getFromUserNick() {
    return fromUserNick;
  }

  public String getFromUserAvatar() {
    return fromUserAvatar;
  }

  public int getFromUserGrade() {
    return fromUserGrade;
  }

  public int getFromUserVip() {
    return fromUserVip;
  }

  public int getRoomId() {
    return roomId;
  }

  /**
   * Both assistant flags are plain ints from the message; each is 0 when is_assist or
   * is_perm_assist is absent.
   */
  public int getIsAssist() {
    return isAssist;
  }

  public int getIsPermAssist() {
    return isPermAssist;
  }
}
