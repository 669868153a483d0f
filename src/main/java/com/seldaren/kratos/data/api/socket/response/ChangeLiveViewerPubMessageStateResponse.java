/*
 * Gson-mapped socket message pairing a user id from uid with a free-text desc string; each
 * defaults to 0 or null when its key is absent.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class ChangeLiveViewerPubMessageStateResponse extends SocketBaseResponse {
  private static final long serialVersionUID = -1626877599680151291L;

  @SerializedName("desc")
  protected String desc;

  /**
   * 用户id
   */
  @SerializedName("uid")
  protected int userId;

  public int getUserId() {
    return userId;
  }

  public String getDesc() {
    return desc;
  }
}
