/*
 * Pairs a Story with an unread count, a list of Attitudes and an attitude status flag, read from
 * the JSON keys story, unread, attitudes and attitude_status.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoryModle implements Serializable {

    private static final long serialVersionUID = -967063125574781671L;

    @SerializedName(value = "story")
    private Story story;

    @SerializedName(value = "unread")
    private int unread;
    @SerializedName(value = "attitudes")
    private List<Attitudes> attitudesList;

    @SerializedName(value = "attitude_status")
    private boolean attitudeStatus;

    /**
     * Wraps a locally built story; unread stays 0, the attitudes list stays null and the status
     * stays false, and only the count can be changed afterwards, through setUnread.
     */
    public StoryModle(Story story) {
        this.story = story;
    }

    public Story getStory() {
        return story;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public List<Attitudes> getAttitudesList() {
        return attitudesList;
    }

    public boolean isAttitudeStatus() {
        return attitudeStatus;
    }
}
