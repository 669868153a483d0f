/*
 * Holds one point of a draw-and-guess stroke: its position, color, stroke phase and the sender's
 * screen width. These are written under the short JSON keys x, y, c, type and w.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrawGuessPoint implements Serializable {

  private static final long serialVersionUID = 7202790298662600847L;
  @SerializedName("x") private final float pointX;
  @SerializedName("y") private final float pointY;
  @SerializedName("c") private final String color;
  @SerializedName("w") private final int screenWidth;
  /**
   * Holds the numeric code of a DrawGuessState, not the enum itself, so the JSON "type" value is
   * an integer such as 2 for END; DrawGuessState.valueOfCode turns it back into a state.
   */
  @SerializedName("type") private final int drawGuessState;

  /**
   * Takes the state before the width, unlike the field order; a null state throws a
   * NullPointerException when getCode is called.
   */
  public DrawGuessPoint(float pointX, float pointY, String color, DrawGuessState drawGuessState,
      int screenWidth) {
    this.pointX = pointX;
    this.pointY = pointY;
    this.color = color;
    this.screenWidth = screenWidth;
    this.drawGuessState = drawGuessState.getCode();
  }

  public float getPointX() {
    return pointX;
  }

  public float getPointY() {
    return pointY;
  }

  public String getColor() {
    return color;
  }

  public int getDrawGuessState() {
    return drawGuessState;
  }

  public int getScreenWidth() {
    return screenWidth;
  }

  @Override public String toString() {
    return "DrawGuessPoint{" +
        "pointX=" + pointX +
        ", pointY=" + pointY +
        ", color='" + color + '\'' +
        ", drawGuessState=" + drawGuessState +
        ", screenWidth=" + screenWidth +
        '}';
  }
}
