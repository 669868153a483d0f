/*
 * Holds the room id and the chosen subject from a draw-and-guess message; the subject is read from
 * the key "duudle_subject", which must match the sender's spelling exactly.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetDrawGuessSelectSubjectResponse implements Serializable {
    private static final long serialVersionUID = 5195835547185969745L;

    @SerializedName("rid")
    private String roomId;

    @SerializedName("duudle_subject")
    private String subjectName;

    public String getRoomId() {
        return roomId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
