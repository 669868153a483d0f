/*
 * Three kinds of text item, each with a fixed integer code (0, 1, 2) that getCode returns.
 */
package com.seldaren.kratos.view;

public enum TextItemType {
    CHAR(0), CHINESE_CHAR(1), BITMAP(2);
    int code;

    TextItemType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
