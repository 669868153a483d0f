/*
 * Describes one task as sent by the server: its name, progress as current against max, a reward
 * type code, a status code and detail text. The nested Status and RewardType enums turn the raw
 * int codes in status and type into constants through their own valueOf(int). Those methods return
 * null for codes outside 1 to 3 and outside 1 to 4. The class is Serializable, so items can travel
 * in serialized form, and position is local state set after parsing.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.Ignore;

import java.io.Serializable;

/**
 * 任务实体
 */
public class LiveTaskItem implements Serializable {

    /**
     * Fixed so that serialized LiveTaskItem instances stay readable after the class changes.
     * Altering it makes older serialized data fail to load.
     */
    private static final long serialVersionUID = 2089800420768054547L;

    // 任务名称
    @SerializedName("name")
    private String name;
    // 任务完成需要的次数
    @SerializedName("max")
    private int max;
    // 当前已完成的次数
    @SerializedName("current")
    private int current;
    @SerializedName("count")
    private int count;
    // 任务奖励类型
    @SerializedName("type")
    private int type;
    // 任务完成状态
    @SerializedName("status")
    private int status;
    @SerializedName("date")
    private String date;
    // 任务编号
    @SerializedName("taskNo")
    private int taskNo;
    // 位置
    @Ignore
    private int position;
    // 任务明细
    @SerializedName("desc")
    private String[] desc;
    // 任务明细头
    @SerializedName("descHead")
    private String descHead;

    // 任务状态
    public enum Status {
        // 未完成
        UNFINISHED(1),
        // 已完成
        FINISHED(2),
        // 已完成并且领取奖励
        RECEIVED(3);

        int code;

        Status(int code) {
            this.code = code;
        }

        /**
         * Overloads the built-in valueOf(String). valueOf(2) gives FINISHED, while valueOf(0) or
         * valueOf(4) gives null, so callers must handle null before switching on the result.
         */
        public static Status valueOf(int code) {
            switch (code) {
                case 1:
                    return UNFINISHED;
                case 2:
                    return FINISHED;
                case 3:
                    return RECEIVED;
                default:
                    return null;
            }
        }

        public int getCode() {
            return this.code;
        }
    }

    // 奖励类型
    public enum RewardType {
        // 经验奖励
        EXP(1, "经验"),
        ISK(2, "游戏币"),
        GEM(3, "游戏币"),
        // 游戏币奖励
        MONEY(4, "游戏币");

        int code;
        String typeName;

        RewardType(int code, String typeName) {
            this.code = code;
            this.typeName = typeName;
        }

        /**
         * Follows the same pattern as Status.valueOf: valueOf(3) gives GEM, and any code outside 1
         * to 4 gives null rather than throwing.
         */
        public static RewardType valueOf(int code) {
            switch (code) {
                case 1:
                    return EXP;
                case 2:
                    return ISK;
                case 3:
                    return GEM;
                case 4:
                    return MONEY;
                default:
                    return null;
            }
        }

        public int getCode() {
            return this.code;
        }

        public String getTypeName() {
            return typeName;
        }
    }


    /**
     * current and max are stored independently. Nothing here keeps current between 0 and max, so
     * progress such as 3 of 5 is only as consistent as the server data.
     */
    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(int taskNo) {
        this.taskNo = taskNo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String[] getDesc() {
        return desc;
    }

    public void setDesc(String[] desc) {
        this.desc = desc;
    }

    public String getDescHead() {
        return descHead;
    }

    public void setDescHead(String descHead) {
        this.descHead = descHead;
    }
}
