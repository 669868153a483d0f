/*
 * Pipe layout for a Flappy Bird round: the screen width and a list of bottom margins for the
 * obstacle gaps, sent as w and list.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlappyBirdGamePointData implements Serializable {

  private static final long serialVersionUID = -4017961577164612903L;

  @SerializedName("w") private int screedWidth;
  @SerializedName("list") private List<Integer> obstacleDoorMarginBottomList;

  /**
   * Keeps the list reference that is passed in, so later changes to that list show up when this
   * object is serialized.
   */
  public FlappyBirdGamePointData(int screedWidth, List<Integer> obstacleDoorMarginBottomList) {
    this.screedWidth = screedWidth;
    this.obstacleDoorMarginBottomList = obstacleDoorMarginBottomList;
  }

  public int getScreedWidth() {
    return screedWidth;
  }

  public List<Integer> getObstacleDoorMarginBottomList() {
    return obstacleDoorMarginBottomList;
  }
}
