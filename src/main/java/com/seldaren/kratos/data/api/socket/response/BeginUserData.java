/*
 * Plain serializable holder of one user's round coins, role and status; its fields are public and
 * unannotated, so any Gson mapping keys on the field names themselves, such as first_round.
 */
package com.seldaren.kratos.data.api.socket.response;

import java.io.Serializable;

public class BeginUserData implements Serializable {
  private static final long serialVersionUID = -6554050595423332044L;

  /**
   * 用户id
   */
  public int userId;

  /**
   * 首轮竞猜金币
   */
  public int first_round;

  /**
   * 第四轮竞猜金币
   */
  public int fourth_round;

  public String role;

  /**
   * 用户状态
   */
  public int status;

  /**
   * 竞猜总金币
   */
  public int total_coins;
}
