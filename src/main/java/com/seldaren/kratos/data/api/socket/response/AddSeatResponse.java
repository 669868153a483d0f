/*
 * Gson-mapped socket message whose only own field is the room id, read from key rid and kept as a
 * String.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class AddSeatResponse extends SocketBaseResponse {
  private static final long serialVersionUID = 84103363803332659L;

  /**
   * 房间id
   */
  @SerializedName("rid")
  protected String roomId;

  public String getRoomId() {
    return roomId;
  }
}
