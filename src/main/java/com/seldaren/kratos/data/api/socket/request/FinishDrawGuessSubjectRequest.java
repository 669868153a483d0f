/*
 * Signals that the draw-and-guess subject in a room is finished; it sends only the message tag and
 * the room id.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class FinishDrawGuessSubjectRequest implements Serializable {

  private static final long serialVersionUID = 4158740318931883676L;

  /**
   * The tag comes from the DUUDLE_FINISHED constant, which is distinct from the DUUDLE tag used
   * when asking for a subject.
   */
  @SerializedName("t") private final String type = MessageType.DUUDLE_FINISHED.getContent();
  @SerializedName("rid") private final String roomId;

  public FinishDrawGuessSubjectRequest(String roomId) {
    this.roomId = roomId;
  }
}
