/*
 * Holds an int count in a public, non-final field with no getter.
 */
package com.seldaren.kratos.event;

public class UnReadNumEvent {
    public int unReadNum;

    public UnReadNumEvent(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
