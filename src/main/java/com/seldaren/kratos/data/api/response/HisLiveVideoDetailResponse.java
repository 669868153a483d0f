/*
 * Declares no fields or methods; an instance carries nothing but its type.
 */
package com.seldaren.kratos.data.api.response;

public class HisLiveVideoDetailResponse {
}
