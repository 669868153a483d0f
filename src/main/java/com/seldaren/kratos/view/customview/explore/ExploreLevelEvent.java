/*
 * Immutable carrier for three integers, set once in the constructor and read back through getters.
 * Nothing here combines them, so any product of the three is computed by the code that receives
 * the event.
 */
package com.seldaren.kratos.view.customview.explore;

/**
 * Experience gained in a room: count gifts worth baseValue each, multiplied by multiplier.
 */
public class ExploreLevelEvent {
  private final int count;
  private final int baseValue;
  private final int multiplier;

  public ExploreLevelEvent(int count, int baseValue, int multiplier) {
    this.count = count;
    this.baseValue = baseValue;
    this.multiplier = multiplier;
  }

  public int getCount() {
    return count;
  }

  public int getBaseValue() {
    return baseValue;
  }

  public int getMultiplier() {
    return multiplier;
  }
}
