/*
 * Carries one subject name, read from the duudle_subject key, alongside the envelope's kind and
 * code.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class PublicAnswerResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 1510270685319395166L;

    @SerializedName("duudle_subject")
    private String subjectName;

    public String getSubjectName() {
        return subjectName;
    }
}
