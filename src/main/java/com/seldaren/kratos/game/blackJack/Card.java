/*
 * Holds one card number and derives its suit and rank from it once, at construction.
 */
package com.seldaren.kratos.game.blackJack;

public class Card {
    private final int number;
    private final int rank;
    private PokerType type;

    public Card(int i) {
        this.number = i;
        this.type = PokerType.valueFromPokerNum(i);
        // For example, 14 gives (14-1)/13 = 1, so CLUB with code 1, and rank 14-13 = 1.
        this.rank = i - (this.type.getCode() * 13);
    }

    public PokerType getType() {
        return this.type;
    }

    public void setType(PokerType pokerType) {
        this.type = pokerType;
    }

    public int getNumber() {
        return this.number;
    }

    public int getRank() {
        return this.rank;
    }
}
