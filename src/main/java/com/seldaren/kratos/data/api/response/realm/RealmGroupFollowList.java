/*
 * Stores one String-keyed list of RealmUser objects in Realm, with one row per key. Because users
 * is a RealmList of Realm objects, each stored element is a link to a RealmUser object and not an
 * embedded copy.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a GroupFollowList: one index letter of the mutual follows offered when a group is created, with the fields its mappers and proxies read.
public class RealmGroupFollowList extends RealmObject {

    /**
     * Primary key, so storing a second list under an existing key targets the same row instead of
     * adding one.
     */
    @PrimaryKey
    private String key;
    private RealmList<RealmUser> users;

    public RealmGroupFollowList() {
    }

    public RealmGroupFollowList(String key, RealmList<RealmUser> users) {
        this.key = key;
        this.users = users;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public RealmList<RealmUser> getUsers() {
        return users;
    }

    public void setUsers(RealmList<RealmUser> users) {
        this.users = users;
    }
}
