package com.seldaren.kratos.view.customview.constants;

/**
 * 布局缩放常量
 */
public class LayoutScaleConstants {
    /**
     * 最大显示控件数量
     */
    public static final int MAX_VISIBLE_COUNT = 50;
    /**
     * 子控件之间的间距
     */
    public static final int SPACING_DP = 8;
    /**
     * 缩放最小比例
     */
    public static final float MIN_SCALE = 0.65f;
    /**
     * 缩放最大比例
     */
    public static final float MAX_SCALE = 1.1f;
}
