/*
 * Describes one gift read from JSON: name, count, description, creation time, prices in blue
 * diamonds and game coins, a type, three picture references, staySecond, continuous and a score.
 * Every instance field has only a getter, so the object's methods cannot change it after
 * construction. The constructor is package-private, so apart from deserialization only code in
 * this package can build one.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Gift implements Serializable {
    private static final long serialVersionUID = 6558731306727273855L;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("count")
    private int count;
    @SerializedName("description")
    private String description;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("blueDiamond")
    private int blueDiamond;
    /**
     * blueDiamond is an int while gameCoin is a long, so a coin price can go beyond the int range
     * that the diamond price is held to.
     */
    @SerializedName("gameCoin")
    private long gameCoin;
    @SerializedName("type")
    private int type;
    /**
     * The JSON keys bigPicture and smallPicture fill fields named with a Uri suffix, so these wire
     * names differ from the Java names.
     */
    @SerializedName("bigPicture")
    private String bigPictureUri;
    @SerializedName("smallPicture")
    private String smallPictureUri;
    @SerializedName("staySecond")
    private int staySecond;
    @SerializedName("specialPicture")
    private String specialPicture;
    @SerializedName("continuous")
    private int continuous;
    @SerializedName("bigPictureOnlyName")
    private String bigPictureOnlyName;
    @SerializedName("score")
    private int score;

    /**
     * This constructor takes fifteen positional parameters, with several Strings and ints side by
     * side. Callers must keep exactly this order, because a swap still compiles and mixes up the
     * fields.
     */
    Gift(int id, String name, int count, String description, long createTime, int blueDiamond, long gameCoin, int type,
         String bigPictureUri, String smallPictureUri, int staySecond, String specialPicture, int continuous,
         String bigPictureOnlyName, int score) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.description = description;
        this.createTime = createTime;
        this.blueDiamond = blueDiamond;
        this.gameCoin = gameCoin;
        this.type = type;
        this.bigPictureUri = bigPictureUri;
        this.smallPictureUri = smallPictureUri;
        this.staySecond = staySecond;
        this.specialPicture = specialPicture;
        this.continuous = continuous;
        this.bigPictureOnlyName = bigPictureOnlyName;
        this.score = score;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getBlueDiamond() {
        return blueDiamond;
    }

    public long getGameCoin() {
        return gameCoin;
    }

    public int getType() {
        return type;
    }

    public String getBigPictureUri() {
        return bigPictureUri;
    }

    public String getSmallPictureUri() {
        return smallPictureUri;
    }

    public int getStaySecond() {
        return staySecond;
    }

    public String getSpecialPicture() {
        return specialPicture;
    }

    public int getContinuous() {
        return continuous;
    }

    public String getBigPictureOnlyName() {
        return bigPictureOnlyName;
    }

    public int getScore() {
        return score;
    }

}
