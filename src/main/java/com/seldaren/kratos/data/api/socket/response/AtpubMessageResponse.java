/*
 * Standalone serializable model of a public-channel message that mentions users, filled by Gson
 * from keys such as c, from_id, grade and ids. Unlike most sibling responses it does not extend
 * SocketBaseResponse, so it carries only the fields declared here.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AtpubMessageResponse implements Serializable {
  private static final long serialVersionUID = -2628594434309228058L;
  /**
   * 要@的公频消息
   */
  @SerializedName("c")
  private String chatMessage;

  /**
   * 发送人
   */
  @SerializedName("from_id")
  private int fromId;

  /**
   * from_id对应的nick_name
   */
  @SerializedName("from_nick")
  private String fromNick;

  /**
   * 是否是这个房间的助手
   */
  @SerializedName("is_assist")
  private int isAssist;

  /**
   * 是否有永久助理身份
   */
  @SerializedName("is_perm_assist")
  private int isPermAssist;

  /**
   * 是否是vip
   */
  @SerializedName("vip")
  private int vip;

  /**
   * 发送人等级
   */
  @SerializedName("grade")
  private int grade;

  /**
   * uid列表
   */
  @SerializedName("ids")
  private Integer[] ids;

  /**
   * 房间号
   */
  @SerializedName("rid")
  private int roomId;

  /**
   * 头像
   */
  @SerializedName("avatar")
  private String avatar;

  public String getAvatar() {
    return avatar;
  }

  public String getChatMessage() {
    return chatMessage;
  }

  public int getFromId() {
    return fromId;
  }

  public String getFromNick() {
    return fromNick;
  }

  public int getGrade() {
    return grade;
  }

  /**
   * Returns the array Gson built from ids, or null when the key was absent; the stored array
   * itself is handed out, so a caller's changes are seen by later readers.
   */
  public Integer[] getIds() {
    return ids;
  }

  public int getIsAssist() {
    return isAssist;
  }

  public int getIsPermAssist() {
    return isPermAssist;
  }

  /**
   * roomId is an int here, while several sibling responses keep rid as a String, so comparing
   * rooms across message types needs a conversion.
   */
  public int getRoomId() {
    return roomId;
  }

  public int getVip() {
    return vip;
  }
}
