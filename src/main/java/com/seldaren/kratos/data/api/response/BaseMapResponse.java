/*
 * Wraps a response whose data is a JSON object mapping each key to an array, read as Map<K,
 * List<V>>, next to the raw code and the msg text.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.DataClient;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BaseMapResponse<K, V> implements Serializable {
    private static final long serialVersionUID = -2942968781502479423L;

    protected int code;
    @SerializedName(value = "msg")
    protected String message;
    /**
     * Has no annotation, so Gson reads it from the key data by field name.
     */
    private Map<K, List<V>> data;

    public Map<K, List<V>> getData() {
        return data;
    }

    public DataClient.Code getCode() {
        return DataClient.Code.codeNumOf(code);
    }

    public String getMessage() {
        return message;
    }

    /**
     * Prints the raw int code rather than the converted Code, followed by the whole map.
     */
    @Override
    public String toString() {
        return "BaseMapResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
