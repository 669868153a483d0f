/*
 * Immutable holder of count, score and blueDiamond, fixed at construction. The class does no
 * arithmetic or checks, so how a zero score is treated is decided by the code that reads it.
 */
package com.seldaren.kratos.view.customview.explore;

/**
 * Experience from sent gifts: count gifts, each worth blueDiamond, or a ready score when it is
 * not zero.
 */
public class GiftExperienceEvent {
  private final int count;
  private final int score;
  private final int blueDiamond;

  public GiftExperienceEvent(int count, int score, int blueDiamond) {
    this.count = count;
    this.score = score;
    this.blueDiamond = blueDiamond;
  }

  public int getCount() {
    return count;
  }

  public int getScore() {
    return score;
  }

  public int getBlueDiamond() {
    return blueDiamond;
  }
}
