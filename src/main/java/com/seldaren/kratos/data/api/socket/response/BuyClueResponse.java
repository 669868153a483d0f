/*
 * Gson-mapped socket message returning a subject description from duudle_subject for an int room
 * id read from rid.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BuyClueResponse extends SocketBaseResponse {
  private static final long serialVersionUID = -1954682454165103247L;

  @SerializedName("rid")
  private int roomId;

  @SerializedName("duudle_subject")
  private String subjectDes;

  public int getRoomId() {
    return roomId;
  }

  public String getSubjectDes() {
    return subjectDes;
  }
}
