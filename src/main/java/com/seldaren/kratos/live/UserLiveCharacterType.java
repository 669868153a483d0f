package com.seldaren.kratos.live;

/**
 * Role a user holds in a live scene, such as playing or watching.
 */
public enum UserLiveCharacterType {
    PLAYER,
    VIEWER,   //围观者
    ASSIST,   //协助者
    NONE  //非上述出现场景
}
