/*
 * Realm object for one sent emoji, keyed on the emoji string so the table holds at most one row
 * per emoji, along with its type and last-use time.
 */
package com.seldaren.kratos.data.lcoal;

import com.seldaren.kratos.data.api.response.EmojiEntity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: an emoji the user sent, kept for the history page, newest lastUpdateTime first.
public class EmojiHistory extends RealmObject {

    @PrimaryKey
    private String emoji;
    private int type;
    private long lastUpdateTime;

    /**
     * Realm requires a public no-argument constructor to create instances.
     */
    public EmojiHistory() {
    }

    /**
     * A new EmojiEntity on each call, built from the stored type and emoji.
     */
    public EmojiEntity getEmojiEntity() {
        return new EmojiEntity(type, emoji);
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
