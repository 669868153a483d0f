/*
 * The QQ profile reply: ret and msg as sent, nickname and gender as text, and figureurl_qq_2
 * mapped onto figureurlQq2. QQSex turns the gender text into a Gender, and unmatched text falls
 * back to OTHER.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class QQUserInfoResponse implements Serializable {
    private static final long serialVersionUID = 1801387860747162075L;

    private int ret;
    private String msg;
    private String nickname;
    private String gender;
    @SerializedName("figureurl_qq_2")
    private String figureurlQq2;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getFigureurlQq2() {
        return figureurlQq2;
    }


    /**
     * Each constant pairs the gender text it matches with the Gender it maps to.
     */
    public enum QQSex {
        MALE("男", Gender.MALE), FEMALE("女", Gender.FEMALE), OTHER("", Gender.OTHER);
        public final String text;
        public final Gender gender;

        QQSex(String text, Gender gender) {
            this.text = text;
            this.gender = gender;
        }

        /**
         * Returns the first constant whose text equals the input, or OTHER if none does. For
         * example, contentValueOf(null) gives OTHER because equals(null) is false for every
         * constant.
         */
        public static QQSex contentValueOf(String text) {
            return Stream.of(values()).filter(sex -> sex.text.equals(text)).findFirst().orElse(OTHER);
        }
    }
}
