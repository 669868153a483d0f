/*
 * Result of a bet attempt: either accepted (BET_OK) or rejected (BET_ERROR).
 */
package com.seldaren.kratos.game.hundredBull;

public enum BetStatus {
    BET_OK, BET_ERROR
}
