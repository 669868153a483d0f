/*
 * Immutable wrapper around one EnterGameLuckFruitResponse. The final field is assigned only in the
 * constructor, and the getter hands back that same object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.EnterGameLuckFruitResponse;

public class EnterGameLuckFruitEvent {
    private final EnterGameLuckFruitResponse enterGameLuckFruitResponse;

    public EnterGameLuckFruitEvent(EnterGameLuckFruitResponse enterGameLuckFruitResponse) {
        this.enterGameLuckFruitResponse = enterGameLuckFruitResponse;
    }

    public EnterGameLuckFruitResponse getEnterGameLuckFruitResponse() {
        return enterGameLuckFruitResponse;
    }
}
