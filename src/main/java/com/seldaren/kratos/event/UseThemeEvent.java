/*
 * Wraps one UseThemeResponse in a final field; getUseThemeResponse returns the exact instance
 * supplied at construction.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.UseThemeResponse;

public class UseThemeEvent {
    private final UseThemeResponse useThemeResponse;

    public UseThemeEvent(UseThemeResponse useThemeResponse) {
        this.useThemeResponse = useThemeResponse;
    }

    public UseThemeResponse getUseThemeResponse() {
        return useThemeResponse;
    }
}
