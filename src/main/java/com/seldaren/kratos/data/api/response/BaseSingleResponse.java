/*
 * Wraps a response whose data is a single JSON value read as T, alongside the raw code and the msg
 * text.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.DataClient;

import java.io.Serializable;

public class BaseSingleResponse<T> implements Serializable {
    private static final long serialVersionUID = -3609488127407956464L;

    protected int code;
    @SerializedName(value = "msg")
    protected String message;

    @SerializedName(value = "data")
    private T data;

    public T getData() {
        return data;
    }

    /**
     * codeNumOf runs on each call, and the int field itself stays exactly as parsed.
     */
    public DataClient.Code getCode() {
        return DataClient.Code.codeNumOf(code);
    }

    public String getMessage() {
        return message;
    }
}
