/*
 * Carries a list of drawing points as an excerpt sent to one room, fixing the excerpt as
 * room-scoped and of the draw-and-guess kind.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrawGuessExcerptRequest extends ExcerptRequest {

  private static final long serialVersionUID = -2615043697927053819L;

  @SerializedName("data") private final List<DrawGuessPoint> drawGuessPoints;

  public DrawGuessExcerptRequest(String roomId, List<DrawGuessPoint> drawGuessPoints) {
    super(ExcerptSendType.ROOM, ExcerptType.DRAW_GUESS);
    this.drawGuessPoints = drawGuessPoints;
    // roomId is an inherited protected field that the parent constructor leaves unset, so it is
    // assigned here after super.
    this.roomId = roomId;
  }
}
