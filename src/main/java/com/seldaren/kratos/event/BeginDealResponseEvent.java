/*
 * Carries one String, kept as given at construction with no parsing or check, and returned
 * unchanged.
 */
package com.seldaren.kratos.event;

public class BeginDealResponseEvent {
    private final String beginDealResponse;

    public BeginDealResponseEvent(String beginDealResponse) {
        this.beginDealResponse = beginDealResponse;
    }

    public String getBeginDealResponse() {
        return beginDealResponse;
    }
}
