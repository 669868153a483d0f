/*
 * Immutable value pairing a bet amount with its BetResultType. Both fields are set once in the
 * constructor and only read afterwards.
 */
package com.seldaren.kratos.game;

public class BetOutcome {
  private final BetResultType resultType;
  private final int amount;

  public BetOutcome(int amount, BetResultType resultType) {
    this.amount = amount;
    this.resultType = resultType;
  }

  public BetResultType getResultType() {
    return this.resultType;
  }

  public int getAmount() {
    return this.amount;
  }
}
