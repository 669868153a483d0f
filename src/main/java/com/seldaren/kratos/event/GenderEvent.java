/*
 * Immutable holder of one int gender, fixed at construction.
 */
package com.seldaren.kratos.event;

public class GenderEvent {
    private final int gender;

    public GenderEvent(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }
}
