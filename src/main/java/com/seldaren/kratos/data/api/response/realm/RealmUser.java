/*
 * Stores one user's profile for Realm, keyed by the int userId, and is linked from
 * RealmSessionDetail and RealmUserDetailInfo. Fields are filled through the setters or through the
 * nested Builder, which queues assignments and writes them in order onto a new instance (build) or
 * an existing one (buildTo). Nothing validates values; unset fields stay at 0 or null.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a User, with the fields its mappers and proxies read.
public class RealmUser extends RealmObject {

    /**
     * Primary key: at most one stored profile per userId. Set it before saving, because new
     * RealmUser() and a build() without setUserId leave it at 0.
     */
    @PrimaryKey
    private int userId;
    private String userName;
    private String nickName;
    private String avatar;
    private int gender;
    private String address;
    private String starSign;
    private String description;
    private String phoneNum;
    private int vip;
    private int grade;
    private String pinyin;
    private int specialFocus;

    /**
     * Realm creates instances through this no-argument constructor.
     */
    public RealmUser() {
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

    public void setStarSign(String starSign) {
        this.starSign = starSign;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getSpecialFocus() {
        return specialFocus;
    }

    public void setSpecialFocus(int specialFocus) {
        this.specialFocus = specialFocus;
    }

    /** Collects values and writes them into a new object (build) or into a stored one (buildTo). */
    public static class Builder {
        /**
         * A queued assignment on a target RealmUser, written straight to the private field rather
         * than through the setters.
         */
        private interface Value {
            void writeTo(RealmUser target);
        }

        /**
         * Kept in call order and never cleared. A repeated setter call queues another write, and
         * the last one wins; a reused builder reapplies everything queued so far.
         */
        private final java.util.List<Value> values = new java.util.ArrayList<>();

        public Builder setUserId(int userId) {
            // The value is captured now and applied only when build or buildTo replays the list.
            values.add(o -> o.userId = userId);
            return this;
        }

        public Builder setUserName(String userName) {
            values.add(o -> o.userName = userName);
            return this;
        }

        public Builder setNickName(String nickName) {
            values.add(o -> o.nickName = nickName);
            return this;
        }

        public Builder setAvatar(String avatar) {
            values.add(o -> o.avatar = avatar);
            return this;
        }

        public Builder setGender(int gender) {
            values.add(o -> o.gender = gender);
            return this;
        }

        public Builder setAddress(String address) {
            values.add(o -> o.address = address);
            return this;
        }

        public Builder setStarSign(String starSign) {
            values.add(o -> o.starSign = starSign);
            return this;
        }

        public Builder setDescription(String description) {
            values.add(o -> o.description = description);
            return this;
        }

        public Builder setPhoneNum(String phoneNum) {
            values.add(o -> o.phoneNum = phoneNum);
            return this;
        }

        public Builder setVip(int vip) {
            values.add(o -> o.vip = vip);
            return this;
        }

        public Builder setGrade(int grade) {
            values.add(o -> o.grade = grade);
            return this;
        }

        public Builder setPinyin(String pinyin) {
            values.add(o -> o.pinyin = pinyin);
            return this;
        }

        public Builder setSpecialFocus(int specialFocus) {
            values.add(o -> o.specialFocus = specialFocus);
            return this;
        }

        public RealmUser build() {
            // Applies the queue to a fresh RealmUser; with nothing queued, this returns an empty
            // profile whose userId is 0.
            return buildTo(new RealmUser());
        }

        /**
         * Overwrites only the queued fields of target and returns that same object, leaving the
         * others intact. Example: a builder holding just setNickName and setAvatar refreshes those
         * two fields on an existing profile and keeps its userId, phoneNum and the rest. With an
         * empty queue, a null target comes back as null; otherwise a null target throws
         * NullPointerException.
         */
        public RealmUser buildTo(RealmUser target) {
            for (Value value : values) {
                value.writeTo(target);
            }
            return target;
        }
    }
}
