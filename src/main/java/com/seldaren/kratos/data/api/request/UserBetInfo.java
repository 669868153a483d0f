/*
 * Package-private Serializable holder of table and type, used by both UploadUserBetInfoRequest and
 * UploadBaccaratUserBetInfoRequest.
 */
package com.seldaren.kratos.data.api.request;

import java.io.Serializable;

class UserBetInfo implements Serializable {

    UserBetInfo(int table, int type) {
        this.table = table;
        this.type = type;
    }

    int table;          //投注区域
    int type;
}
