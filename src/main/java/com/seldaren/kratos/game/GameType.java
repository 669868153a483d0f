/*
 * Pairs each game with an integer code and a string stored as mixAudioPath, and turns codes back
 * into constants. Lookup streams the constants, keeps the first whose code matches, and otherwise
 * takes the value from GameTypeCodeSupplier. Codes do not follow declaration order:
 * RUSSIAN_ROULETTE (3) is declared before BLACK_JACK (2), and codes 9, 10 and 13 have no constant.
 */
package com.seldaren.kratos.game;

public enum GameType {
    /**
     * 没有游戏
     */
    NO_GAME(0, "\u6ca1\u6709\u6e38\u620f"),
    /**
     * 大家摇骰子
     */
    DICE(1, "\u5927\u5bb6\u6447\u9ab0\u5b50"),

    RUSSIAN_ROULETTE(3, "\u4fc4\u7f57\u65af\u8f6e\u76d8"),
    /**
     * 21 点
     */
    BLACK_JACK(2, "\u4e8c\u5341\u4e00\u70b9"),
    /**
     * 德州扑克
     */
    TEXAS_HOLDEM(4, "\u5fb7\u5dde\u6251\u514b"),
    /**
     * KTV
     */
    KTV(5, ""),
    /**
     * 你画我猜
     */
    DRAW_GUESS(6, "\u4f60\u753b\u6211\u731c"),

    BAIJIALE(7, "\u767e\u5bb6\u4e50"),
    /**
     * 飞翔的鸟
     */
    FLAPPY_BIRD(8, "\u98de\u7fd4\u7684\u9e1f"),
    /**
     * 欢乐斗牛
     */
    HAPPY_BULL(11, "\u6b22\u4e50\u6597\u725b"), 
    /**
     * 多人斗牛
     */
    HUNDRED_BULL(12, "\u767e\u4eba\u725b\u725b"),
    /**
     * 欢乐水果
     */
    LUCK_FRUIT(14, "\u6b22\u4e50\u6c34\u679c"),
    TEN_FLIGHT(15, "\u767e\u4eba\u62fc\u5341"),
    /**
     * 百人百家乐
     */
    HUNDRED_BAIJIALE(16, "\u767e\u5bb6\u4e50"),
    /**
     * 三国
     */
    THREE_KINGDOMS(17, "\u4e71\u6597\u4e09\u56fd"),
    ODYSSEY(18, "\u5927\u8bdd\u4e09\u56fd"),
    /**
     * 其他
     */
    OTHER(-1, "\u6b63\u5728\u6e38\u620f");

    private int code;
    private String mixAudioPath;

    private GameType(int code, String mixAudioPath) {
        this.code = code;
        this.mixAudioPath = mixAudioPath;
    }

    /**
     * An unknown code returns the shared OTHER constant, whose code stays -1.
     */
    public static GameType valueOfFromCode(int code) {
        // The filter keeps the first match, so a code shared by two constants would resolve to the
        // earlier one; the codes declared here are all distinct.
        return (GameType) com.annimon.stream.Stream.of(GameType.values())
                .filter(GameTypeCodePredicate.of(code))
                .findFirst()
                .orElseGet(GameTypeCodeSupplier.of(code));
    }

    static boolean hasCode(int code, GameType type) {
        return type.code == code;
    }

    /**
     * Ignores its argument and returns the single OTHER constant, so the requested code is not
     * kept anywhere.
     */
    static GameType otherWithCode(int code) {
        return OTHER;
    }

    public int getCode() {
        return code;
    }

    /**
     * Writes into the enum constant itself, so a change would be seen by every holder of that
     * constant.
     */
    private GameType setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMixAudioPath() {
        return mixAudioPath;
    }
}
