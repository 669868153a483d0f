/*
 * A plain Gson-mapped record of seven public fields, id through module, with no methods, so
 * callers read and write the fields directly.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

public class HeaderResponse {

    @SerializedName("id")
    public int id;
    @SerializedName("description")
    public String description;
    @SerializedName("content")
    public String content;
    @SerializedName("createTime")
    public long createTime;
    @SerializedName("type")
    public int type;
    @SerializedName("position")
    public int position;
    @SerializedName("module")
    public int module;
}
