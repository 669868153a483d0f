/*
 * Maps suits to integer codes and back: valueOfFromCode scans values() for a matching code and
 * falls back to ERROR, while valueFromPokerNum picks a suit by blocks of 13.
 */
package com.seldaren.kratos.game.blackJack;

import com.annimon.stream.Stream;

public enum PokerType {
    CLUB(1),
    DIAMOND(0),
    HEART(2),
    SPADE(3),
    ERROR(-1);
    
    private int code;

    private PokerType(int i) {
        this.code = i;
    }

    public static PokerType valueOfFromCode(int code) {
        return (PokerType) Stream.of(values()).filter(CodeMatchPredicate.create(code)).findFirst().orElseGet(ErrorTypeSupplier.getInstance());
    }

    static boolean hasCode(int code, PokerType pokerType) {
        return pokerType.code == code;
    }

    static PokerType resetError() {
        // Restores -1 because setCode can change ERROR's shared code.
        return ERROR.setCode(-1);
    }

    public static PokerType valueFromPokerNum(int i) {
        // 1–13 give DIAMOND, 14–26 CLUB, 27–39 HEART and 40–52 SPADE; 53 and above give ERROR.
        int i2 = (i - 1) / 13;
        if (i2 == 0) {
            return DIAMOND;
        }
        if (i2 == 1) {
            return CLUB;
        }
        if (i2 == 2) {
            return HEART;
        }
        if (i2 != 3) {
            return ERROR;
        }
        return SPADE;
    }

    public int getCode() {
        return this.code;
    }

    public PokerType setCode(int i) {
        this.code = i;
        return this;
    }
}
