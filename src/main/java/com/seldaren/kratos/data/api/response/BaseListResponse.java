/*
 * Wraps a list result: the raw code, the message from the key msg, and the JSON array under data
 * read as List<T>.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.DataClient;

import java.io.Serializable;
import java.util.List;

public class BaseListResponse<T> implements Serializable {
    private static final long serialVersionUID = -1736555174786656870L;

    protected int code;
    @SerializedName(value = "msg")
    protected String message;
    @SerializedName(value = "data")
    private List<T> listData;

    public List<T> getListData() {
        return listData;
    }

    /**
     * Converts the stored int through DataClient.Code.codeNumOf on every call rather than caching
     * the result.
     */
    public DataClient.Code getCode() {
        return DataClient.Code.codeNumOf(code);
    }

    public String getMessage() {
        return message;
    }
}
