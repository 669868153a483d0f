/*
 * Has the same wrapper shape as the other base responses, but data is a JSON object read into
 * Map<String, T>, with its keys kept as strings.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.DataClient;

import java.io.Serializable;
import java.util.Map;

public class BaseResponse<T> implements Serializable {
    private static final long serialVersionUID = 7838808749044111898L;

    protected int code;
    @SerializedName(value = "msg")
    protected String message;
    private Map<String, T> data;

    public Map<String, T> getData() {
        return data;
    }

    public DataClient.Code getCode() {
        return DataClient.Code.codeNumOf(code);
    }

    public String getMessage() {
        return message;
    }

    /**
     * Lists code, message and data for logging; a null message or data prints as the text null,
     * because string concatenation accepts null.
     */
    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
