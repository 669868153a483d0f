/*
 * The WeChat profile reply. SerializedName binds openid, nickname and headimgurl to camelCase
 * fields, while unionid and sex bind by their own names. WeChatSex turns the int sex into a
 * Gender.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WeChatUserInfoResponse implements Serializable {
    private static final long serialVersionUID = 1879809571029517093L;

    @SerializedName("openid")
    private String openId;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("headimgurl")
    private String headImgurl;
    private String unionid;
    private int sex;

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgurl() {
        return headImgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public int getSex() {
        return sex;
    }


    /**
     * Codes zero to two map to OTHER, MALE and FEMALE, each paired with a Gender.
     */
    public enum WeChatSex {
        OTHER(0, Gender.OTHER), MALE(1, Gender.MALE), FEMALE(2, Gender.FEMALE);
        public final int code;
        public final Gender gender;

        WeChatSex(int code, Gender gender) {
            this.code = code;
            this.gender = gender;
        }

        /**
         * Returns the constant whose code matches, or OTHER if none does. For example,
         * codeNumOf(5) gives OTHER, and so does a missing sex key, since the field stays 0.
         */
        public static WeChatSex codeNumOf(int code) {
            return Stream.of(values()).filter(sex -> sex.code == code).findFirst().orElse(OTHER);
        }
    }
}
