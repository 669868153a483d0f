/*
 * Immutable holder of one boolean flag, read through isHasUpGrade.
 */
package com.seldaren.kratos.event;

public class HasUpGradeEvent {
    private final boolean hasUpGrade;

    public HasUpGradeEvent(boolean hasUpGrade) {
        this.hasUpGrade = hasUpGrade;
    }

    public boolean isHasUpGrade() {
        return hasUpGrade;
    }
}
