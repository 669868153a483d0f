/*
 * Kind of an excerpt message; DRAW_GUESS, with code 1, is the only constant.
 */
package com.seldaren.kratos.data.api.socket.request;

public enum ExcerptType {

  DRAW_GUESS(1);

  private final int code;

  ExcerptType(int code) {
    this.code = code;
  }

  private static boolean matchesCode(int code, ExcerptType item) {
    return item.code == code;
  }

  /**
   * With one constant, every code resolves to DRAW_GUESS: valueOfCode(1) matches it directly, and
   * valueOfCode(0) reaches it through the fallback.
   */
  public static ExcerptType valueOfCode(final int code) {
    return com.annimon.stream.Stream.of(values())
        .filter(item -> ExcerptType.matchesCode(code, item))
        .findFirst()
        .orElseGet(ExcerptType::defaultType);
  }

  private static ExcerptType defaultType() {
    return DRAW_GUESS;
  }

  public int getCode() {
    return code;
  }
}
