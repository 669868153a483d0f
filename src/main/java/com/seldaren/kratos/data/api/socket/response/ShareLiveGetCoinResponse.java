/*
 * Empty Serializable holder; it is not a socket envelope and has no fields.
 */
package com.seldaren.kratos.data.api.socket.response;

import java.io.Serializable;

public class ShareLiveGetCoinResponse implements Serializable {
    private static final long serialVersionUID = 1819711590071490735L;
}
