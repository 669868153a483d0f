/*
 * Holds the profile fields as plain strings and ints, with setters on most of them for local
 * edits. Three constructors fill it from different sources: the no-argument one for Gson and
 * realmValueOf, the protected one from text values, and the private one from Builder. Each source
 * fills a different subset of fields, so any field left unset stays null or 0. A round trip
 * through RealmUser keeps only thirteen fields.
 */
package com.seldaren.kratos.data.api.response;

import com.seldaren.kratos.data.api.response.realm.RealmUser;

import java.io.Serializable;

/**
 * A user's public profile as the server sends it ("userBasicInfo" and similar keys). Gson fills
 * it; Builder makes the partial profiles sent to updateUser; getRealmData and realmValueOf copy it
 * to and from the local RealmUser.
 */
public class User implements Serializable, Cloneable {
    private static final long serialVersionUID = 4716852103394271506L;

    /**
     * Every construction path sets userId, but Builder leaves it at 0 unless setUserId is called.
     */
    private int userId;
    private String userName;
    private String nickName;
    private String avatar;
    private int gender;
    private String address;
    private String starSign;
    private String description;
    private String phoneNum;
    /**
     * vip and grade are plain ints with no range check here; they come from Builder, realmValueOf
     * or parsed text.
     */
    private int vip;
    private int grade;
    private String attestation;
    private String pinyin;
    private int specialFocus;
    /**
     * bindWeixin and bindWeibo are int flags. They, along with the weixin and weibo names, avatars
     * and openids, are never copied to or from RealmUser.
     */
    private int bindWeixin;
    private int bindWeibo;
    private String weixinName;
    private String weixinAvatar;
    private String weiboName;
    private String weiboAvatar;
    private String weixinOpenid;
    private String weiboOpenid;

    /**
     * Leaves every field at its default; Gson and realmValueOf rely on this constructor and then
     * fill the fields directly.
     */
    public User() {
    }

    /**
     * The full profile as LiveBlacklistUser receives it. Numeric values that arrive as text are
     * parsed; text that is not a number reads as 0. The other values have no place here.
     */
    protected User(int id, String account, String nick, String role, String avatarUrl, String gender, String phoneNum,
                   String description, int coins, String level, String card, String wxNo, String birthday, String status,
                   String badge, String isVender, String vip, String headBadge, int vcoins, String portraitUrl, int age,
                   int myFollowed, boolean followedMe, int fansGet, int diamond, String gameCover, int reportState,
                   String portraitThumUrl, int platForm) {
        // Only nine of the arguments are kept; no line here reads the others.
        this.userId = id;
        this.userName = account;
        this.nickName = nick;
        this.avatar = avatarUrl;
        // gender, level and vip arrive as text. For example, " 2 " becomes 2, while null or "male"
        // becomes 0.
        this.gender = parseInt(gender);
        this.phoneNum = phoneNum;
        this.description = description;
        this.grade = parseInt(level);
        this.vip = parseInt(vip);
    }

    /**
     * Copies the nine Builder fields; userName, phoneNum, pinyin and the third-party fields stay
     * null or 0.
     */
    private User(Builder builder) {
        this.userId = builder.userId;
        this.nickName = builder.nickName;
        this.avatar = builder.avatar;
        this.gender = builder.gender;
        this.address = builder.address;
        this.description = builder.description;
        this.vip = builder.vip;
        this.grade = builder.grade;
        this.starSign = builder.starSign;
    }

    /**
     * Trims the text before parsing, so " 12 " gives 12. Text beyond the int range, such as
     * "3000000000", throws NumberFormatException and so also gives 0.
     */
    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * realmUser must not be null. A managed RealmUser must be read on the thread that owns its
     * Realm; the resulting User is a plain object apart from Realm. attestation, the bind flags
     * and the weixin and weibo fields stay at their defaults.
     */
    public static User realmValueOf(RealmUser realmUser) {
        User user = new User();
        user.userId = realmUser.getUserId();
        user.userName = realmUser.getUserName();
        user.nickName = realmUser.getNickName();
        user.avatar = realmUser.getAvatar();
        user.gender = realmUser.getGender();
        user.address = realmUser.getAddress();
        user.starSign = realmUser.getStarSign();
        user.description = realmUser.getDescription();
        user.phoneNum = realmUser.getPhoneNum();
        user.vip = realmUser.getVip();
        user.grade = realmUser.getGrade();
        user.pinyin = realmUser.getPinyin();
        user.specialFocus = realmUser.getSpecialFocus();
        return user;
    }

    /**
     * Returns a new, unmanaged RealmUser built from the current fields on every call.
     */
    public RealmUser getRealmData() {
        // Copies the same thirteen fields that realmValueOf reads, so going from User to RealmUser
        // and back keeps them all but loses attestation and the bind and third-party fields.
        // Persisting the result needs a Realm write transaction.
        return new RealmUser.Builder()
                .setUserId(userId)
                .setUserName(userName)
                .setNickName(nickName)
                .setAvatar(avatar)
                .setGender(gender)
                .setAddress(address)
                .setStarSign(starSign)
                .setDescription(description)
                .setPhoneNum(phoneNum)
                .setVip(vip)
                .setGrade(grade)
                .setPinyin(pinyin)
                .setSpecialFocus(specialFocus)
                .build();
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStarSign() {
        return starSign;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getVip() {
        return vip;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getAttestation() {
        return attestation;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setSpecialFocus(int specialFocus) {
        this.specialFocus = specialFocus;
    }

    public int getBindWeixin() {
        return bindWeixin;
    }

    public void setBindWeixin(int bindWeixin) {
        this.bindWeixin = bindWeixin;
    }

    public void setBindWeibo(int bindWeibo) {
        this.bindWeibo = bindWeibo;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public void setWeixinAvatar(String weixinAvatar) {
        this.weixinAvatar = weixinAvatar;
    }

    public void setWeiboName(String weiboName) {
        this.weiboName = weiboName;
    }

    public void setWeiboAvatar(String weiboAvatar) {
        this.weiboAvatar = weiboAvatar;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public void setWeiboOpenid(String weiboOpenid) {
        this.weiboOpenid = weiboOpenid;
    }

    /**
     * Object.clone makes a shallow copy of the fields. Every field is a primitive or an immutable
     * String, so the copy shares nothing that can change.
     */
    @Override
    public User clone() {
        try {
            return (User) super.clone();
        } catch (CloneNotSupportedException e) {
            // User implements Cloneable, so super.clone cannot throw here; the AssertionError only
            // guards that rule.
            throw new AssertionError(e);
        }
    }

    /**
     * Builds the partial profile that updateUser sends; fields left unset keep their defaults.
     */
    public static class Builder {
        /**
         * These fields start at null or 0, and build copies exactly these nine. For example, new
         * Builder().setNickName("a").build() yields a User with userId 0 and only nickName set.
         */
        private String starSign;
        private int userId;
        private String nickName;
        private String avatar;
        private int gender;
        private String address;
        private String description;
        private int vip;
        private int grade;

        /**
         * Each setter returns this so calls can be chained; a later call to the same setter
         * overwrites the earlier value.
         */
        public Builder setStarSign(String starSign) {
            this.starSign = starSign;
            return this;
        }

        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setVip(int vip) {
            this.vip = vip;
            return this;
        }

        public Builder setGrade(int grade) {
            this.grade = grade;
            return this;
        }

        /**
         * Each call makes a new User from the Builder's current values, so one Builder can produce
         * several users.
         */
        public User build() {
            return new User(this);
        }
    }
}
