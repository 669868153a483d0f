package com.seldaren.kratos.game.versus;

/**
 * Passed in intents by name(), so renaming a constant breaks valueOf.
 */
public enum FightingCharacter {
    CREATOR, //发起者
    FOLLOWER, // 跟随者
    SEARCHUSER, // 搜索匹配
    UNKNOWN //未知
}
