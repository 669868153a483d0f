/*
 * Turns BetHelper.storeEntryBet into a stream Consumer. The game type and three maps are captured
 * once, and every accepted element, cast to Map.Entry, is passed along with them. All writes
 * therefore land in the same caller-owned maps, which are held by reference, not copied here.
 * Non-entry elements throw ClassCastException.
 */
package com.seldaren.kratos.game;

import java.util.Map;

final class GameTypeEntryConsumer implements com.annimon.stream.function.Consumer {
  private final GameType type;

  private final Map firstMap;

  private final Map secondMap;

  private final Map thirdMap;

  private GameTypeEntryConsumer(GameType type, Map firstMap, Map secondMap, Map thirdMap) {
    this.type = type;
    this.firstMap = firstMap;
    this.secondMap = secondMap;
    this.thirdMap = thirdMap;
  }

  public static com.annimon.stream.function.Consumer of(GameType type, Map firstMap, Map secondMap, Map thirdMap) {
    return new GameTypeEntryConsumer(type, firstMap, secondMap, thirdMap);
  }

  @Override
  public void accept(Object object) {
    BetHelper.storeEntryBet(this.type, this.firstMap, this.secondMap, this.thirdMap, (Map.Entry) object);
  }
}
