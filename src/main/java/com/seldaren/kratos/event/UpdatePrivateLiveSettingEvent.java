/*
 * Bundles three Strings, a password and two id strings, one for users and one for groups, all
 * final and set together. The constructor stores them as given, so any format inside the id
 * strings is not checked here.
 */
package com.seldaren.kratos.event;

public class UpdatePrivateLiveSettingEvent {
    private final String password;
    private final String inviteUserIdString;
    private final String inviteGroupIdString;

    public UpdatePrivateLiveSettingEvent(String password, String inviteUserIdString, String inviteGroupIdString) {
        this.password = password;
        this.inviteUserIdString = inviteUserIdString;
        this.inviteGroupIdString = inviteGroupIdString;
    }

    public String getPassword() {
        return password;
    }

    public String getInviteUserIdString() {
        return inviteUserIdString;
    }

    public String getInviteGroupIdString() {
        return inviteGroupIdString;
    }
}
