/*
 * Gson-mapped socket message carrying a user id from key uid and a descriptive msg string; either
 * stays 0 or null when its key is absent.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class AddPermassistResponse extends SocketBaseResponse {
  private static final long serialVersionUID = -2208694465644130985L;

  /**
   * 用户id
   */
  @SerializedName("uid")
  protected int userId;

  /**
   * 描述信息
   */
  @SerializedName("msg")
  protected String msg;

  public int getUserId() {
    return userId;
  }

  public String getMsg() {
    return msg;
  }
}
