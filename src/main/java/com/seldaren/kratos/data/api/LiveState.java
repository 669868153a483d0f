/*
 * Enumerates two live-room states, with no codes or behavior attached.
 */
package com.seldaren.kratos.data.api;

public enum LiveState {
    OWNER_LIVING,
    GAME_PLAYING
}
