/*
 * Stream Consumer holding one list and one map by reference. Each element is cast to String and
 * passed with both to BetHelper.removeBlackJackBetIfAbsent. Any change lands in the caller's
 * collections.
 */
package com.seldaren.kratos.game;

import java.util.List;
import java.util.Map;

final class StringListMapConsumer implements com.annimon.stream.function.Consumer {
  private final List list;

  private final Map map;

  private StringListMapConsumer(List list, Map map) {
    this.list = list;
    this.map = map;
  }

  public static com.annimon.stream.function.Consumer of(List list, Map map) {
    return new StringListMapConsumer(list, map);
  }

  @Override
  public void accept(Object object) {
    BetHelper.removeBlackJackBetIfAbsent(this.list, this.map, (String) object);
  }
}
