/*
 * Holds one boolean named signed, fixed at construction and read through getSigned.
 */
package com.seldaren.kratos.event;

public class RedeemEvent {
    private final boolean signed;

    public RedeemEvent(boolean signed) {
        this.signed = signed;
    }

    public boolean getSigned() {
        return signed;
    }
}
