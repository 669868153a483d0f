/*
 * Immutable holder for a String avatarFilePath, set at construction and returned unchanged by its
 * getter.
 */
package com.seldaren.kratos.event;

public class UpdateAvatarCoverEvent {
    private final String avatarFilePath;

    public UpdateAvatarCoverEvent(String avatarFilePath) {
        this.avatarFilePath = avatarFilePath;
    }

    public String getAvatarFilePath() {
        return avatarFilePath;
    }
}
