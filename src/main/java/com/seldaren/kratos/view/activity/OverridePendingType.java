/*
 * Enumerates four choices: SLIDE, NULL, NORMAL and SLIDE_UP_DOWN.
 */
package com.seldaren.kratos.view.activity;

public enum OverridePendingType {

    SLIDE,

    NULL,

    NORMAL,

    SLIDE_UP_DOWN
}
