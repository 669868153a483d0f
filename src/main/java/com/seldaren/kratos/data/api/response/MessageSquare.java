/*
 * Pairs a RealmUser with a Message. Both are fixed by the constructor with no setters and no null
 * checks, so the getters hand back exactly the references that were passed in.
 */
package com.seldaren.kratos.data.api.response;

import com.seldaren.kratos.data.api.response.realm.RealmUser;

public class MessageSquare {
    private Message laststMessage;
    private RealmUser realmUser;

    public MessageSquare(RealmUser realmUser, Message laststMessage) {
        this.realmUser = realmUser;
        this.laststMessage = laststMessage;
    }

    public Message getLaststMessage() {
        return laststMessage;
    }

    public RealmUser getRealmUser() {
        return realmUser;
    }



}
