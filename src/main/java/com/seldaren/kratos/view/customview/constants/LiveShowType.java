package com.seldaren.kratos.view.customview.constants;

/**
 * 直播显示类型
 */
public enum LiveShowType {

    /**
     * 显示游戏名称
     */
    SHOW_GAME_NAME,
    /**
     *普通视图格式
     */
    NORMAL,
    /**
     * KTV格式
     */
    SHOW_KTV
}
