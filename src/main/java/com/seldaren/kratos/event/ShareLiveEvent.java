/*
 * Describes a share aimed either at a User or at an int id, tagged with a ShareType and a String
 * content. Fields are not final but have no setters.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.User;

public class ShareLiveEvent {
    private User user;
    private int id;
    private ShareType shareType;
    private String content;

    public User getUser() {
        return user;
    }

    public int getId() {
        return id;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public String getContent() {
        return content;
    }


    /**
     * Fills only the User target, leaving id at its default 0.
     */
    public ShareLiveEvent(User user, ShareType shareType, String content) {
        this.user = user;
        this.shareType = shareType;
        this.content = content;
    }

    /**
     * Fills only the int target, leaving user null; shareType is chosen by the caller, so nothing
     * ties it to this form.
     */
    public ShareLiveEvent(int id, ShareType shareType, String content) {
        this.id = id;
        this.shareType = shareType;
        this.content = content;
    }

    public enum ShareType {
        USER, GROUP
    }
}
