/*
 * Stores one message record in Realm, keyed by a String id. The nested Builder records each chosen
 * field as a deferred write and replays those writes onto a new or an existing object. There is no
 * all-arguments constructor, so objects come from the no-argument constructor plus setters, or
 * from the Builder. sendState is stored as an int: the Builder takes a SendState and stores its
 * getCode(), while the plain setter takes the raw int. Builder writes are applied in call order,
 * so the last value given for a field wins.
 */
package com.seldaren.kratos.data.api.response.realm;

import com.seldaren.kratos.data.api.socket.request.SendState;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a KickMessage, with the fields its mappers and proxies read.
public class RealmKickMessage extends RealmObject {

    /**
     * Primary key, kept apart from localId, which is an ordinary field that Realm does not enforce
     * as unique.
     */
    @PrimaryKey
    private String id;
    private String localId;
    private long createTime;
    private int hour;
    private int code;
    private String giftBigPhotoName;
    private int grade;
    private int propsDiamondNum;
    /**
     * Holds the int code of a SendState. getSendState returns that raw code, not a SendState.
     */
    private int sendState;
    private String text;
    private String title;
    private int userDiamondNum;
    private int userToId;
    private int userFromId;
    private String props;
    private String propsName;
    private int vip;

    public RealmKickMessage() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getGiftBigPhotoName() {
        return giftBigPhotoName;
    }

    public void setGiftBigPhotoName(String giftBigPhotoName) {
        this.giftBigPhotoName = giftBigPhotoName;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getPropsDiamondNum() {
        return propsDiamondNum;
    }

    public void setPropsDiamondNum(int propsDiamondNum) {
        this.propsDiamondNum = propsDiamondNum;
    }

    public int getSendState() {
        return sendState;
    }

    /**
     * Takes the int as it is, with no check that it matches any SendState code, unlike
     * Builder.setSendState, which derives the int from getCode().
     */
    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserDiamondNum() {
        return userDiamondNum;
    }

    public void setUserDiamondNum(int userDiamondNum) {
        this.userDiamondNum = userDiamondNum;
    }

    public int getUserToId() {
        return userToId;
    }

    public void setUserToId(int userToId) {
        this.userToId = userToId;
    }

    public int getUserFromId() {
        return userFromId;
    }

    public void setUserFromId(int userFromId) {
        this.userFromId = userFromId;
    }

    public String getProps() {
        return props;
    }

    public void setProps(String props) {
        this.props = props;
    }

    public String getPropsName() {
        return propsName;
    }

    public void setPropsName(String propsName) {
        this.propsName = propsName;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /** Collects values and writes them into a new object (build) or into a stored one (buildTo). */
    public static class Builder {
        /**
         * One deferred assignment. Each Builder setter appends a lambda that writes a single
         * field, so no RealmKickMessage is touched until buildTo runs the lambdas.
         */
        private interface Value {
            void writeTo(RealmKickMessage target);
        }

        /**
         * Entries keep insertion order and are never cleared. For example, setHour(3) then
         * setHour(5) leaves hour at 5 after building. Calling build() again applies the same
         * values to another new object.
         */
        private final java.util.List<Value> values = new java.util.ArrayList<>();

        public Builder setId(String id) {
            // The lambda can assign the private field directly because Builder is nested inside
            // RealmKickMessage.
            values.add(o -> o.id = id);
            return this;
        }

        public Builder setLocalId(String localId) {
            values.add(o -> o.localId = localId);
            return this;
        }

        public Builder setCreateTime(long createTime) {
            values.add(o -> o.createTime = createTime);
            return this;
        }

        public Builder setHour(int hour) {
            values.add(o -> o.hour = hour);
            return this;
        }

        public Builder setCode(int code) {
            values.add(o -> o.code = code);
            return this;
        }

        public Builder setGiftBigPhotoName(String giftBigPhotoName) {
            values.add(o -> o.giftBigPhotoName = giftBigPhotoName);
            return this;
        }

        public Builder setGrade(int grade) {
            values.add(o -> o.grade = grade);
            return this;
        }

        public Builder setPropsDiamondNum(int propsDiamondNum) {
            values.add(o -> o.propsDiamondNum = propsDiamondNum);
            return this;
        }

        public Builder setSendState(SendState sendState) {
            // getCode() runs inside the lambda, at build time, not here. A null sendState is
            // accepted now and throws a NullPointerException only when build or buildTo applies
            // it.
            values.add(o -> o.sendState = sendState.getCode());
            return this;
        }

        public Builder setText(String text) {
            values.add(o -> o.text = text);
            return this;
        }

        public Builder setTitle(String title) {
            values.add(o -> o.title = title);
            return this;
        }

        public Builder setUserDiamondNum(int userDiamondNum) {
            values.add(o -> o.userDiamondNum = userDiamondNum);
            return this;
        }

        public Builder setUserToId(int userToId) {
            values.add(o -> o.userToId = userToId);
            return this;
        }

        public Builder setUserFromId(int userFromId) {
            values.add(o -> o.userFromId = userFromId);
            return this;
        }

        public Builder setProps(String props) {
            values.add(o -> o.props = props);
            return this;
        }

        public Builder setPropsName(String propsName) {
            values.add(o -> o.propsName = propsName);
            return this;
        }

        public Builder setVip(int vip) {
            values.add(o -> o.vip = vip);
            return this;
        }

        /**
         * Starts from the no-argument constructor, so fields the Builder never set keep their Java
         * defaults. For example, a Builder with only setText yields an object whose id is null and
         * whose numbers are 0.
         */
        public RealmKickMessage build() {
            return buildTo(new RealmKickMessage());
        }

        /**
         * Writes only the fields recorded on this Builder and leaves the target's other fields as
         * they were. It returns the same target instance. An empty Builder returns the target
         * unchanged.
         */
        public RealmKickMessage buildTo(RealmKickMessage target) {
            // Applies the writes in the order the setters were called, which is what makes a later
            // call for the same field override an earlier one.
            for (Value value : values) {
                value.writeTo(target);
            }
            return target;
        }
    }
}
