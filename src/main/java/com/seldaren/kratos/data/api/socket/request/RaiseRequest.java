/*
 * Describes a socket request with only the fixed RAISE type, so it takes no arguments.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class RaiseRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.RAISE.getContent();
}
