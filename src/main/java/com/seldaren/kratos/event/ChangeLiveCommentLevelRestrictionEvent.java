/*
 * Carries one int level, fixed at construction, with no range check.
 */
package com.seldaren.kratos.event;

public class ChangeLiveCommentLevelRestrictionEvent {
    private final int level;

    public ChangeLiveCommentLevelRestrictionEvent(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
