/*
 * Gson model of a red envelope socket message, holding the envelope id, message type, room id and
 * text, all as strings.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class RedEnvelopeResponse {
  @SerializedName("redenvid") public String redEnvelopeId;
  @SerializedName("t") public String type;
  @SerializedName("rid") public String roomId;
  @SerializedName("msg") public String message;
}
