/*
 * Gson-mapped socket message whose only own field is the String room id read from key rid.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BeginAddSeatResponse extends SocketBaseResponse {
  private static final long serialVersionUID = 7629566684438130195L;

  /**
   * 房间id
   */
  @SerializedName("rid")
  protected String roomId;

  public String getRoomId() {
    return roomId;
  }
}
