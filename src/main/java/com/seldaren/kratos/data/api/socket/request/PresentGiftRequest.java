/*
 * Describes a gift-sending socket request. It is tagged with MessageType.PROPS and carries the
 * receiver id as a string, the gift id, the count and the multiple.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class PresentGiftRequest implements Serializable {

  @SerializedName("t") private final String type = MessageType.PROPS.getContent();
  @SerializedName("uid") private final String receiverId;
  @SerializedName("pid") private final int giftId;
  @SerializedName("count") private final int count;
  @SerializedName("mul") private final int multiple;
  /**
   * pageIndex and shopId are boxed Integer, unlike the other numbers. They can therefore be null,
   * and then they serialize differently from a plain 0.
   */
  @SerializedName("page") private final Integer pageIndex;
  @SerializedName("shop") private final Integer shopId;

  public PresentGiftRequest(String receiverId, int giftId, int count, int multiple, Integer pageIndex, Integer shopId) {
    this.receiverId = receiverId;
    this.giftId = giftId;
    this.count = count;
    this.multiple = multiple;
    this.pageIndex = pageIndex;
    this.shopId = shopId;
  }
}
