/*
 * Holds one ranking entry read from JSON through Gson names: user identity, current and previous
 * rank, two counts, profile text, grade and vip. An entry comes either from the constructor or
 * from Builder, which collects the same fourteen values and passes them to the constructor in
 * order. getReamlTopUser copies an entry into a new RealmTopUser and adds a numeric list-type code
 * taken from a TopFansFragment.TopFragmentType. It also adds a local id that joins userId with
 * that code, so one userId gets a different local id for each list type. topUserType is the only
 * field outside both the constructor and the JSON names.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmTopUser;
import com.seldaren.kratos.view.fragment.TopFansFragment;

import java.io.Serializable;

/**
 * 返回某段时间fans top排行榜
 */
public class TopUser implements Serializable {

    /**
     * Fixed so serialized instances stay readable across builds while the fields stay compatible;
     * change it only when the serialized form is meant to break.
     */
    private static final long serialVersionUID = 5424015724834965741L;

    @SerializedName(value = "id")
    private int id;                                             // id

    @SerializedName(value = "userId")
    private int userId;                                         // 用户 ID

    @SerializedName(value = "type")
    private int type;                                           // 类型

    @SerializedName(value = "createTime")
    private long createTime;                                    // 榜单创建时间

    @SerializedName(value = "count")
    private long count;

    @SerializedName(value = "sortNum")
    private int sortNum;                                        // 排名

    @SerializedName(value = "allCount")
    private long allCount;

    @SerializedName(value = "nickName")
    private String nickName;                                    // 昵称

    @SerializedName(value = "avatar")
    private String avatar;                                      // 头像

    @SerializedName(value = "address")
    private String address;                                     // 地址

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "lastSortNum")
    private int lastSortNum;                                    // 上次排名

    @SerializedName(value = "grade")
    private int grade;

    @SerializedName(value = "vip")
    private int vip;

    /**
     * Not passed by the constructor or the Builder, so every new TopUser starts with 0 here until
     * setTopUserType is called. getReamlTopUser neither reads nor writes this field.
     */
    private int topUserType; // 只给数据库使用

    /**
     * Takes the fourteen mapped fields by position. Neighbours often share a type, such as the int
     * run id, userId, type and the String run nickName to description, so a swapped argument still
     * compiles. Builder avoids that by naming each value.
     */
    public TopUser(int id,
                   int userId,
                   int type,
                   long createTime,
                   long count,
                   int sortNum,
                   long allCount,
                   String nickName,
                   String avatar,
                   String address,
                   String description,
                   int lastSortNum,
                   int grade,
                   int vip) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.createTime = createTime;
        this.count = count;
        this.sortNum = sortNum;
        this.allCount = allCount;
        this.nickName = nickName;
        this.avatar = avatar;
        this.address = address;
        this.description = description;
        this.lastSortNum = lastSortNum;
        this.grade = grade;
        this.vip = vip;
    }

    public int getTopUserType() {
        return topUserType;
    }

    public void setTopUserType(int topUserType) {
        this.topUserType = topUserType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getAllCount() {
        return allCount;
    }

    public void setAllCount(long allCount) {
        this.allCount = allCount;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLastSortNum() {
        return lastSortNum;
    }

    public void setLastSortNum(int lastSortNum) {
        this.lastSortNum = lastSortNum;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Reads every field from the topUser argument, not from this, so calling it on one entry with
     * another entry copies the other. The realm type code comes only from fragmentType. A null
     * fragmentType throws NullPointerException at the switch, after the copy has been filled.
     */
    public RealmTopUser getReamlTopUser(TopUser topUser, TopFansFragment.TopFragmentType fragmentType){
        RealmTopUser realmTopUser = new RealmTopUser();
        realmTopUser.setId(topUser.id);
        realmTopUser.setUserId(topUser.userId);
        realmTopUser.setType(topUser.type);
        realmTopUser.setCreateTime(topUser.createTime);
        realmTopUser.setCount(topUser.count);
        realmTopUser.setSortNum(topUser.sortNum);
        realmTopUser.setAllCount(topUser.allCount);
        realmTopUser.setNickName(topUser.nickName);
        realmTopUser.setAddress(topUser.address);
        realmTopUser.setAvatar(topUser.avatar);
        realmTopUser.setDescription(topUser.description);
        realmTopUser.setLastSortNum(topUser.lastSortNum);
        realmTopUser.setGrade(topUser.grade);
        realmTopUser.setVip(topUser.vip);
        // FANS maps to 0, the three GIFT_TO_ME periods (week, month, year) to 1 to 3, and the
        // three GIFT_TO_OTHER periods to 4 to 6. Renumbering any case changes the local id built
        // below for the same user. A constant missing from this switch sets no type here.
        switch (fragmentType){
            case FANS:
                realmTopUser.setTopUserType(0);
                break;
            case GIFT_TO_ME_WEEK:
                realmTopUser.setTopUserType(1);
                break;
            case GIFT_TO_ME_MONTH:
                realmTopUser.setTopUserType(2);
                break;
            case GIFT_TO_ME_YEAR:
                realmTopUser.setTopUserType(3);
                break;
            case GIFT_TO_OTHER_WEEK:
                realmTopUser.setTopUserType(4);
                break;
            case GIFT_TO_OTHER_MONTH:
                realmTopUser.setTopUserType(5);
                break;
            case GIFT_TO_OTHER_YEAR:
                realmTopUser.setTopUserType(6);
                break;
        }

        // Joins userId and the type code with "*". For example, userId 1024 with GIFT_TO_ME_MONTH
        // gives "1024*2" when the getters return the values just set.
        realmTopUser.setLocalId(realmTopUser.getUserId()+"*"+realmTopUser.getTopUserType());

        return realmTopUser;

    }

    /**
     * Each field starts at 0 or null, so any value never set reaches the constructor as that
     * default, and topUserType is never set here. Each setter returns the same builder for
     * chaining.
     */
    public static class Builder {

        private int id;
        private int userId;
        private int type;
        private long createTime;
        private long count;
        private int sortNum;
        private long allCount;
        private String nickName;
        private String avatar;
        private String address;
        private String description;
        private int lastSortNum;
        private int grade;
        private int vip;

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder setCount(long count) {
            this.count = count;
            return this;
        }

        public Builder setSortNum(int sortNum) {
            this.sortNum = sortNum;
            return this;
        }

        public Builder setAllCount(long allCount) {
            this.allCount = allCount;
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

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setLastSortNum(int lastSortNum) {
            this.lastSortNum = lastSortNum;
            return this;
        }

        public Builder setGrade(int grade) {
            this.grade = grade;
            return this;
        }

        public Builder setVip(int vip) {
            this.vip = vip;
            return this;
        }

        /**
         * Can be called more than once. Each call makes a new TopUser from the builder's current
         * values, with arguments in the constructor's parameter order.
         */
        public TopUser createTopUser() {
            return new TopUser(
                    id,
                    userId,
                    type,
                    createTime,
                    count,
                    sortNum,
                    allCount,
                    nickName,
                    avatar,
                    address,
                    description,
                    lastSortNum,
                    grade,
                    vip
            );
        }
    }

}
