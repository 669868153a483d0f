/*
 * Four background kinds: top, center, bottom and circle, with no behaviour of their own.
 */
package com.seldaren.kratos.util;

public enum BackgroundType {
    TOP,
    CENTER,
    BOTTOM,
    CIRCLE,
}
