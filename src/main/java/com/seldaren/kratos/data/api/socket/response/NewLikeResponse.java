/*
 * Adds no fields or behavior; only its class distinguishes it from LikeResponse.
 */
package com.seldaren.kratos.data.api.socket.response;

/**
 * Like count pushed to the room; same fields as LikeResponse.
 */
public class NewLikeResponse extends LikeResponse {
    private static final long serialVersionUID = 1806830335159515139L;
}
