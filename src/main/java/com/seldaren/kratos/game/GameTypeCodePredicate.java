/*
 * Stream Predicate that passes when GameType.hasCode holds for its fixed code and the element.
 * Elements must be GameType, or the cast throws.
 */
package com.seldaren.kratos.game;

final class GameTypeCodePredicate implements com.annimon.stream.function.Predicate {
  private final int code;

  private GameTypeCodePredicate(int code) {
    this.code = code;
  }

  public static com.annimon.stream.function.Predicate of(int code) {
    return new GameTypeCodePredicate(code);
  }

  @Override
  public boolean test(Object object) {
    return GameType.hasCode(this.code, (GameType) object);
  }
}
