/*
 * One method with no default behaviour; each implementer decides whether to consume the press.
 */
package com.seldaren.kratos.callback;

/**
 * Offered the back key before the activity handles it; true when it took the press.
 */
public interface BackPressListener {
    boolean onBackPressed();
}
