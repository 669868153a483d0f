/*
 * Holds everything needed to show one gift or props effect: the sender's id, nick and avatar, the
 * message, the GiftNow item, repeat count, stay time, audio, effect images and several list
 * results. Values arrive either through the full constructor or through setters, and many of those
 * setters return this so they can be chained after construction. The id is derived from giftNow
 * rather than passed in, and toString prints every field.
 */
package com.seldaren.kratos.animation;

import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.socket.response.LoveGiftResponse;
import com.seldaren.kratos.data.api.socket.response.PropsResponse;

import java.util.List;

public class PropsShowData
{
  /**
   * Filled from giftNow.getId() by the full constructor. With the no-argument constructor or a
   * null giftNow it stays 0, and no setter can change it later.
   */
  private int id;

  public String getFromUserId()
  {
    return fromUserId;
  }

  private String fromUserId;
  public String getFromUserNick()
  {
    return fromUserNick;
  }

  private String fromUserNick;
  public String getPropsMessage()
  {
    return propsMessage;
  }

  private String propsMessage;
  public String getFromAvatarUri()
  {
    return fromAvatarUri;
  }

  private String fromAvatarUri;
  public GiftNow getGiftNow()
  {
    return giftNow;
  }

  private GiftNow giftNow;
  public int getRepeatNum()
  {
    return repeatNum;
  }

  /**
   * Replaces the repeat count after construction. Unlike the fluent setters further down, it
   * returns nothing, so it cannot be part of a call chain.
   */
  public void setRepeatNum(int repeatNum)
  {
    this.repeatNum = repeatNum;
  }

  private int repeatNum;
  public int getStay()
  {
    return stay;
  }

  private int stay;
  private String audio;// 礼物音频地址
  public int type;
  public String bonusImageUrl;

  /***
   * sanimate特效在上层展示
   */
  public String sanimate;
  /***
   * sublimate特效在下层展示
   */
  public String sublimate;

  public int dp;
  public String snc;

  private int vip;

  public int getVip()
  {
    return vip;
  }

  public void setVip(int vip)
  {
    this.vip = vip;
  }

  public void setType(int type)
  {
    this.type = type;
  }

  public void setBonusImageUrl(String bonusImageUrl)
  {
    this.bonusImageUrl = bonusImageUrl;
  }

  public int getDp()
  {
    return dp;
  }

  public void setSanimate(String sanimate)
  {
    this.sanimate = sanimate;
  }

  public void setSublimate(String sublimate)
  {
    this.sublimate = sublimate;
  }

  /**
   * Leaves every field at its default (null, 0, false), including id, so callers must fill values
   * through the setters.
   */
  public PropsShowData()
  {
  }

  /**
   * Copies each argument straight into its field with no checks, so nulls and any numbers pass
   * through unchanged. Example: a giftNow whose getId() returns 42 yields getId() == 42, while a
   * null giftNow leaves id at 0.
   */
  public PropsShowData(String fromUserId, String fromUserNick,
      String propsMessage, String fromAvatarUri, GiftNow giftNow,
      int repeatNum, int stay, String audio, int type, String bonusImageUrl,
      String sanimate, String sublimate, int dp, String snc, int vip)
  {
    this.fromUserId = fromUserId;
    this.fromUserNick = fromUserNick;
    this.propsMessage = propsMessage;
    this.fromAvatarUri = fromAvatarUri;
    this.giftNow = giftNow;
    this.repeatNum = repeatNum;
    this.stay = stay;
    this.audio = audio;
    this.type = type;
    this.bonusImageUrl = bonusImageUrl;
    this.sanimate = sanimate;
    this.sublimate = sublimate;
    this.dp = dp;
    this.snc = snc;
    this.vip = vip;
    if (giftNow != null) id = giftNow.getId();

  }

  /**
   * The fields from here on are not in the full constructor. They are filled only through the
   * setters below or by direct access to the public ones.
   */
  protected int circularCount;
  protected String prompt;
  protected int delay;
  public List<PropsResponse> gifts;
  public List<String> rlist;// 抽奖结果
  public boolean halfway;
  public int exptimes;
  private List<LoveGiftResponse> tanbata;
  /**
   * Returns this, so a call such as new PropsShowData(...).setCircularCount(3).setDelay(500)
   * builds the object in one expression.
   */
  public PropsShowData setCircularCount(int circularCount)
  {
    this.circularCount = circularCount;
    return this;
  }

  public PropsShowData setPrompt(String prompt)
  {
    this.prompt = prompt;
    return this;
  }

  public PropsShowData setDelay(int delay)
  {
    this.delay = delay;
    return this;
  }

  public PropsShowData setRlist(List<String> rlist)
  {
    this.rlist = rlist;
    return this;
  }

  public PropsShowData setHalfway(boolean halfway)
  {
    this.halfway = halfway;
    return this;
  }

  public PropsShowData setExptimes(int exptimes)
  {
    this.exptimes = exptimes;
    return this;
  }

  /**
   * Package-private and without a setter, so only code in this package can change it; toString
   * still reports it.
   */
  boolean isChangeCatLocus;
  public int count;// 礼物个数
  public int getId()
  {
    return id;
  }

  /**
   * Returns the stored list reference itself, so changes made through it are seen by this object
   * too.
   */
  public List<LoveGiftResponse> getTanbata()
  {
    return tanbata;
  }

  public PropsShowData setTanbata(List<LoveGiftResponse> tanbata)
  {
    this.tanbata = tanbata;
    return this;
  }

  public List<PropsResponse> getGifts()
  {
    return gifts;
  }

  public PropsShowData setGifts(List<PropsResponse> gifts)
  {
    this.gifts = gifts;
    return this;
  }

  public String getAudio()
  {
    return audio;
  }

  public void setAudio(String audio)
  {
    this.audio = audio;
  }

  public PropsShowData setCount(int count)
  {
    this.count = count;
    return this;
  }

  /**
   * Strings are wrapped in single quotes and nested objects and lists use their own toString. A
   * null field prints as the text null instead of failing.
   */
  @Override
  public String toString()
  {
    return "PropsShowData{" +
        "id=" + id +
        ", fromUserId='" + fromUserId + '\'' +
        ", fromUserNick='" + fromUserNick + '\'' +
        ", propsMessage='" + propsMessage + '\'' +
        ", fromAvatarUri='" + fromAvatarUri + '\'' +
        ", stay=" + stay +
        ", giftNow=" + giftNow +
        ", repeatNum=" + repeatNum +
        ", audio='" + audio + '\'' +
        ", type=" + type +
        ", bonusImageUrl='" + bonusImageUrl + '\'' +
        ", sanimate='" + sanimate + '\'' +
        ", sublimate='" + sublimate + '\'' +
        ", dp=" + dp +
        ", snc='" + snc + '\'' +
        ", exptimes=" + exptimes +
        ", count=" + count +
        ", isChangeCatLocus=" + isChangeCatLocus +
        ", circularCount=" + circularCount +
        ", prompt='" + prompt + '\'' +
        ", delay=" + delay +
        ", gifts=" + gifts +
        ", rlist=" + rlist +
        ", halfway=" + halfway +
        ", tanbata=" + tanbata +
        ", vip=" + vip +
        '}';
  }
}
