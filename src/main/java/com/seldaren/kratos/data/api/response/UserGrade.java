/*
 * Flat Gson-mapped record describing one user grade level: its id, level number, required count,
 * logo and medal images and copy text, all in public fields.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserGrade implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("level")
    public int level;
    @SerializedName("needCount")
    public int needCount;
    @SerializedName("logoUrl")
    public String logoUrl;
    @SerializedName("medal")
    public String medal;
    @SerializedName("medalUrl")
    public String medalUrl;
    @SerializedName("copyWriter")
    public String copyWriter;

    /**
     * copyWriter is not included in this string, so logs show every field except the copy text.
     */
    @Override
    public String toString() {
        return "UserGrade{" +
                "id=" + id +
                ", level=" + level +
                ", needCount=" + needCount +
                ", logoUrl='" + logoUrl + '\'' +
                ", medal='" + medal + '\'' +
                ", medalUrl='" + medalUrl + '\'' +
                '}';
    }
}
