/*
 * Lists the phases of a draw-and-guess stroke, each tied to a fixed integer code that is sent over
 * the socket and mapped back by code.
 */
package com.seldaren.kratos.data.api.socket.request;

public enum DrawGuessState {

  BEGIN(0),
  MOVE(1),
  END(2),
  CANCEL(3),
  UNDO(4),
  CLEAR(5);

  private final int code;

  DrawGuessState(int code) {
    this.code = code;
  }

  private static boolean matchesCode(int code, DrawGuessState item) {
    return item.code == code;
  }

  /**
   * Scans the values in declaration order for the first matching code, and an unknown code falls
   * back to MOVE: valueOfCode(4) gives UNDO, but valueOfCode(9) gives MOVE.
   */
  public static DrawGuessState valueOfCode(final int code) {
    return com.annimon.stream.Stream.of(values())
        .filter(item -> DrawGuessState.matchesCode(code, item))
        .findFirst()
        .orElseGet(DrawGuessState::defaultState);
  }

  private static DrawGuessState defaultState() {
    return MOVE;
  }

  public int getCode() {
    return code;
  }
}
