/*
 * Mutable holder for a type code, an avatar and a name, with plain accessors and a toString that
 * lists all three fields.
 */
package com.seldaren.kratos.vip;

public class LiveVipJoinOrFollow {
    /**
     * No allowed values are defined for type, so any int is stored as given.
     */
    private int type;
    private String avatar;
    private String name;

    public LiveVipJoinOrFollow(int type, String avatar, String name) {
        this.type = type;
        this.avatar = avatar;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null avatar prints as avatar='null'.
        return "LiveVipJoinOrFollow{" +
                "type=" + type +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
