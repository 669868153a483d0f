/*
 * Feed categories, each tagged with a fixed integer code, with lookup by code and a query for the
 * largest code.
 */
package com.seldaren.kratos.data.api;

public enum FeedType {
    HOT(0),
    RECENT(1),
    FOLLOW(2),
    ACTIVITY(3),
    GAME(4),
    HISTORY(5);

    public int code;

    FeedType(int code) {
        this.code = code;
    }

    public static int getMaxCode() {
        // For the constants shown this returns 5; the comparator c - d orders ascending, so max
        // picks the largest.
        return com.annimon.stream.Stream.of(values()).map(FeedType::getCode).max((c, d) -> c - d).get();
    }

    public int getCode() {
        return code;
    }

    public static FeedType valueOfCode(int code) {
        // An unknown code leaves the stream empty, and get then throws NoSuchElementException.
        return com.annimon.stream.Stream.of(values())
                .filter(type -> type.code == code)
                .findFirst()
                .get();
    }
}
