/*
 * Lists the kinds of chat message, each with a fixed int code from -1 to 13.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.annimon.stream.Stream;

/**
 * Kind of a chat message, sent and stored as its code. valueOfFromCode maps a code back to its
 * constant; a code that no constant holds yields NONE.
 */
public enum ChatType {
    /**
     * NONE is also the fallback for unknown codes, so no other constant should share its code -1.
     */
    NONE(-1),
    TEXT(0),
    EMOJI(1),
    CUSTOM_EMOJI(2),
    GIFT(3),
    PHOTO(4),
    AUDIO(5),
    SHARE_LIVE_ROOM(6),
    LIVE_THEME(7),
    KICK_GIFT(8),
    GROUP_NOTICE(9),
    LIVE_STORY(10),
    LIVE_ALERT(11),
    LIVE_STORY_ATTITUDE(12),
    PRIVATE_LIVE_INVITE(13);

    private final int code;

    ChatType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans the constants in declaration order and returns the first one whose code matches. For
     * example, 4 gives PHOTO, while 14 or -2 gives NONE.
     */
    public static ChatType valueOfFromCode(int code) {
        return Stream.of(values())
                .filter(type -> type.code == code)
                .findFirst()
                .orElse(NONE);
    }
}
