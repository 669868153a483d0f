package com.seldaren.kratos.data.api.response;

import com.google.gson.a.c;

/**
 * Fields are public and mutable, with no accessors. Unlike the sibling responses, this class is
 * not Serializable.
 */
public class PayConfig {
    @c(a = "createTime")
    public long createTime;
    @c(a = "id")
    public int id;
    @c(a = "name")
    public String name;
    @c(a = "platform")
    public int platform;
    @c(a = "sortNum")
    public int sortNum;
    @c(a = "status")
    public int status;
    @c(a = "type")
    public int type;
    @c(a = "updateTime")
    public long updateTime;
    @c(a = "version")
    public String version;
}
