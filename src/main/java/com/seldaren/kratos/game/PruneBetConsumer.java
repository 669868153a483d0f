/*
 * Consumer holding a seat list and a bet map; pruneBets feeds it the dice map's collected
 * elements, each cast to String and passed to removeBetIfAbsent, which drops that key when
 * unseated.
 */
package com.seldaren.kratos.game;

import java.util.List;
import java.util.Map;

final class PruneBetConsumer implements com.annimon.stream.function.Consumer {
  private final List list;
  private final Map map;

  private PruneBetConsumer(List list, Map map) {
      this.list = list;
      this.map = map;
  }

  public static com.annimon.stream.function.Consumer forBets(List list, Map map) {
      return new PruneBetConsumer(list, map);
  }

  @Override
  public void accept(Object obj) {
      BetHelper.removeBetIfAbsent(this.list, this.map, (String) obj);
  }
}
