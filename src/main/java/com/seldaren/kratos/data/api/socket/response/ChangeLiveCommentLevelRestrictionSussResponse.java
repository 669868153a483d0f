/*
 * Gson-mapped socket message whose single field is the minimum level, read from the generic key c
 * rather than a descriptive key.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class ChangeLiveCommentLevelRestrictionSussResponse extends SocketBaseResponse {
  private static final long serialVersionUID = 7432747131423769916L;

  /**
   * 最低等级
   */
  @SerializedName("c")
  protected int minLevel;

  public int getMinLevel() {
    return minLevel;
  }
}
