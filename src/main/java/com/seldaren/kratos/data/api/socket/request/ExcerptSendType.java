/*
 * Scope of an excerpt message, NORMAL or ROOM, each with an integer code used on the wire.
 */
package com.seldaren.kratos.data.api.socket.request;

public enum ExcerptSendType {

  NORMAL(0),
  ROOM(1);

  private final int code;

  ExcerptSendType(int code) {
    this.code = code;
  }

  private static boolean matchesCode(int code, ExcerptSendType item) {
    return item.code == code;
  }

  /**
   * Unknown codes fall back to NORMAL, so valueOfCode(1) gives ROOM while valueOfCode(7) gives
   * NORMAL.
   */
  public static ExcerptSendType valueOfCode(final int code) {
    return com.annimon.stream.Stream.of(values())
        .filter(item -> ExcerptSendType.matchesCode(code, item))
        .findFirst()
        .orElseGet(ExcerptSendType::defaultType);
  }

  private static ExcerptSendType defaultType() {
    return NORMAL;
  }

  public int getCode() {
    return code;
  }
}
