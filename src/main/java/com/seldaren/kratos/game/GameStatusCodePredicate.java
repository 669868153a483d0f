/*
 * Stream Predicate that passes when GameStatus.hasCode holds for its fixed code and the element.
 * Elements must be GameStatus, or the cast throws.
 */
package com.seldaren.kratos.game;

final class GameStatusCodePredicate implements com.annimon.stream.function.Predicate {
  private final int code;

  private GameStatusCodePredicate(int code) {
    this.code = code;
  }

  public static com.annimon.stream.function.Predicate of(int code) {
    return new GameStatusCodePredicate(code);
  }

  @Override
  public boolean test(Object object) {
    return GameStatus.hasCode(this.code, (GameStatus) object);
  }
}
