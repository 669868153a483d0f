package com.seldaren.kratos.data.api.response;

import com.google.gson.a.c;

import java.io.Serializable;

/**
 * Every field is public and mutable. No serialVersionUID is declared, so the JVM derives one from
 * the class shape.
 */
public class SplashResponse implements Serializable {

    @c(a = "id")
    public int id;
    @c(a = "photoUrl")
    public String photoUrl;
    @c(a = "sortNum")
    public int sortNum;
    @c(a = "updateTime")
    public long updateTime;
    @c(a = "createTime")
    public long createTime;
    @c(a = "status")
    public int status;
    @c(a = "guideGetNet")
    public int guideGetNet;
    @c(a = "staySecond")
    public int staySecond;
    @c(a = "guideLinkType")
    public int guideLinkType;
    @c(a = "guideLinkContent")
    public String guideLinkContent;
}
