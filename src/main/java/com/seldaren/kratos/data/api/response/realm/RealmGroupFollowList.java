package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;

// Realm model: the stored form of a GroupFollowList, with the fields its mappers and proxies read.
public class RealmGroupFollowList extends RealmObject {


    public RealmGroupFollowList() {
    }
}
