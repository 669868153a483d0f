/*
 * Gson-mapped result of a baccarat deal: the envelope fields code, rid, t, threadLock and bout,
 * plus three nested parts. WinningResult holds five outcome values under keys "1" to "5",
 * BaccaratCardInfo holds two hands as BlackJackCardDetail objects under "1" and "2", and accounts
 * maps a string key to an AccountsBean of per-table amounts and tips. It does not extend
 * SocketBaseResponse, so code is declared here, and each nested class implements Serializable as
 * Java serialization requires for its non-null nested fields.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class DealBaccaratPokerReturnResponse implements Serializable {
  @SerializedName("code")
  private int code;
  @SerializedName("rid")
  private String rid;
  @SerializedName("t")
  private String t;
  @SerializedName("threadLock")
  private int threadLock;
  /**
   * 1谁赢
   * 2为和
   * 3 为庄对，
   * 4 为闲对，
   * 5 为对
   */
  @SerializedName("winning")
  private WinningResult winning;
  /**
   * Holds the two hands sent under keys "1" and "2" of card_info; null when the key is absent.
   */
  @SerializedName("card_info")
  private BaccaratCardInfo card_info;
  /**
   * Declared as HashMap rather than Map, so Gson builds a HashMap directly, and its keys stay the
   * JSON object's strings.
   */
  @SerializedName("accounts")
  private HashMap<String, AccountsBean> accounts;

  @SerializedName("bout")
  private int bout;

  /**
   * Returns the live map, so entries a caller adds or removes change this response.
   */
  public HashMap<String, AccountsBean> getAccounts() {
    return accounts;
  }

  public int getBout() {
    return bout;
  }

  public void setBout(int bout) {
    this.bout = bout;
  }

  /**
   * The accessors use camel case while the field keeps the snake-case JSON name; Gson reads and
   * writes the field directly and never calls these accessors.
   */
  public BaccaratCardInfo getCardInfo() {
    return card_info;
  }

  public void setCardInfo(BaccaratCardInfo card_info) {
    this.card_info = card_info;
  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getRid() {
    return rid;
  }

  public void setRid(String rid) {
    this.rid = rid;
  }

  public String getT() {
    return t;
  }

  public void setT(String t) {
    this.t = t;
  }

  public int getThreadLock() {
    return threadLock;
  }

  public void setThreadLock(int threadLock) {
    this.threadLock = threadLock;
  }

  public WinningResult getWinning() {
    return winning;
  }

  public void setWinning(WinningResult winning) {
    this.winning = winning;
  }

  /**
   * Gson maps the numeric string keys "1" to "5" of winning onto result1 to result5, one int per
   * outcome code listed on the winning field; a missing key leaves that result at 0.
   */
  public static class WinningResult implements Serializable {
    @SerializedName("1")
    private int result1;
    @SerializedName("2")
    private int result2;
    @SerializedName("3")
    private int result3;
    @SerializedName("4")
    private int result4;
    @SerializedName("5")
    private int result5;

    public int getResult1() {
      return result1;
    }

    public void setResult1(int result1) {
      this.result1 = result1;
    }

    public int getResult2() {
      return result2;
    }

    public void setResult2(int result2) {
      this.result2 = result2;
    }

    public int getResult3() {
      return result3;
    }

    public void setResult3(int result3) {
      this.result3 = result3;
    }

    public int getResult4() {
      return result4;
    }

    public void setResult4(int result4) {
      this.result4 = result4;
    }

    public int getResult5() {
      return result5;
    }

    public void setResult5(int result5) {
      this.result5 = result5;
    }
  }

  /**
   * Both keyed hands are parsed with the same BlackJackCardDetail shape used for blackjack hands;
   * a missing key leaves that card null.
   */
  public static class BaccaratCardInfo implements Serializable {
    @SerializedName("1")
    private BlackJackCardDetail card1;
    @SerializedName("2")
    private BlackJackCardDetail card2;

    public BlackJackCardDetail getCard1() {
      return card1;
    }

    public void setCard1(BlackJackCardDetail card1) {
      this.card1 = card1;
    }

    public BlackJackCardDetail getCard2() {
      return card2;
    }

    public void setCard2(BlackJackCardDetail card2) {
      this.card2 = card2;
    }
  }

  /**
   * Per-hand detail read from camel-case keys; bust, blackJack and suspend are ints, and card
   * lists appear both at this level and again inside jsonObject as plain strings.
   */
  public static class BlackJackCardDetail implements Serializable {
    @SerializedName("cardType")
    private int cardType;
    @SerializedName("bust")
    private int bust;
    @SerializedName("blackJack")
    private int blackJack;
    @SerializedName("luck")
    private int luck;
    @SerializedName("suspend")
    private int suspend;
    @SerializedName("cardList")
    private List<String> cardList;
    /**
     * The wildcard element type makes Gson fill elements with its generic forms such as Double,
     * String or maps, so callers must check element types before use.
     */
    @SerializedName("basicCardList")
    private List<?> basicCardList;
    @SerializedName("jsonObject")
    private CardJsonObject jsonObject;

    public int getBlackJack() {
      return blackJack;
    }

    public void setBlackJack(int blackJack) {
      this.blackJack = blackJack;
    }

    public int getBust() {
      return bust;
    }

    public void setBust(int bust) {
      this.bust = bust;
    }

    public int getCardType() {
      return cardType;
    }

    public void setCardType(int cardType) {
      this.cardType = cardType;
    }

    public CardJsonObject getJsonObject() {
      return jsonObject;
    }

    public void setJsonObject(CardJsonObject jsonObject) {
      this.jsonObject = jsonObject;
    }

    public int getLuck() {
      return luck;
    }

    public void setLuck(int luck) {
      this.luck = luck;
    }

    public int getSuspend() {
      return suspend;
    }

    public void setSuspend(int suspend) {
      this.suspend = suspend;
    }

    public List<?> getBasicCardList() {
      return basicCardList;
    }

    public void setBasicCardList(List<?> basicCardList) {
      this.basicCardList = basicCardList;
    }

    public List<String> getCardList() {
      return cardList;
    }

    public void setCardList(List<String> cardList) {
      this.cardList = cardList;
    }

    /**
     * Nested card data where cardList and basicCardList are single Strings rather than lists, so
     * these keys must arrive as JSON strings; Gson fails on a JSON array here.
     */
    public static class CardJsonObject implements Serializable {
      @SerializedName("cardList")
      private String cardList;
      @SerializedName("cardType")
      private int cardType;
      @SerializedName("basicCardList")
      private String basicCardList;

      public String getBasicCardList() {
        return basicCardList;
      }

      public void setBasicCardList(String basicCardList) {
        this.basicCardList = basicCardList;
      }

      public String getCardList() {
        return cardList;
      }

      public void setCardList(String cardList) {
        this.cardList = cardList;
      }

      public int getCardType() {
        return cardType;
      }

      public void setCardType(int cardType) {
        this.cardType = cardType;
      }
    }
  }

  /**
   * Per-account settlement row: keys table1 to table5 fill five named long results, plus a tips
   * list and a player_account value, all longs, whose range goes past the int limit of 2147483647.
   */
  public static class AccountsBean implements Serializable {
    @SerializedName("table1")
    private long xianResult;//闲

    @SerializedName("table2")
    private long zhuangResult;//庄

    @SerializedName("table3")
    private long heResult;//和

    @SerializedName("table4")
    private long xianDuiResult;//闲对

    @SerializedName("table5")
    private long zhuangDuiResult;//庄对

    /**
     * Null when tips is absent and an empty list when it is sent as an empty array.
     */
    @SerializedName("tips")
    private List<String> tips;

    @SerializedName("player_account")
    private long player_account;

    public List<String> getTips() {
      return tips;
    }

    /**
     * This getter keeps the snake-case name of its field, unlike the other accessors in this
     * class.
     */
    public long getPlayer_account() {
      return player_account;
    }

    public long getXianResult() {
      return xianResult;
    }

    public long getZhuangResult() {
      return zhuangResult;
    }

    public long getHeResult() {
      return heResult;
    }

    public long getXianDuiResult() {
      return xianDuiResult;
    }

    public long getZhuangDuiResult() {
      return zhuangDuiResult;
    }
  }
}
