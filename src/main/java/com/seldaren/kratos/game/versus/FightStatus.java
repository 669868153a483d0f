package com.seldaren.kratos.game.versus;

/*
   对战状态
 */
public enum  FightStatus {
    /* 等待 */
    WAITING,

    /* 发牌阶段 */
    RELEASE_CARD,

    /* 加倍注阶段 */
    DOUBLING,

    /* 开牌阶段 */
    OPEN_CARD,

    /* 准备阶段 */
    PREPARING
}
